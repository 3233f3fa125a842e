package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpUtils;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for the Kuaishou ad SDK's default HTTP proxy: HttpURLConnection, through the SDK's HttpUtils.
public class DefaultHttpProxy extends AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean enablePartialResponse,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpUtils.downloadUrlToStream(url, outputStream, maxSize, enablePartialResponse, listener);
    }
}
