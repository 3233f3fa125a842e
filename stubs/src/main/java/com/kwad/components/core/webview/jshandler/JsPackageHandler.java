package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsPackageHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class JsPackageHandler {
    public static class WebViewPackageParams extends ResponseModel {
        public String packageName;
    }
}
