package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

// Stand-in for the Kuaishou ad SDK's HTTP proxy: the transport that the SDK's downloads go through.
public abstract class AdHttpProxy {
    public abstract boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize,
                                                boolean enablePartialResponse, AdHttpResponseListener listener) throws IOException;
}
