package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpClient;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for the Kuaishou ad SDK's alternative HTTP proxy: OkHttp, through the SDK's HttpClient.
public class AlternativeHttpProxy extends AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean enablePartialResponse,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpClient.downloadUrlToStream(url, outputStream, maxSize, enablePartialResponse, listener);
    }
}
