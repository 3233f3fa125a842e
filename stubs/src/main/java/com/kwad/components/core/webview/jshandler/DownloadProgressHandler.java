package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DownloadProgressHandler: only the models nested in it, which the in-tree
// parsers fill.
public final class DownloadProgressHandler {
    public static class JsAbcParam extends ResponseModel {
        public String value;
    }

    public static class JsDownloadParam extends ResponseModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double rate;
    }
}
