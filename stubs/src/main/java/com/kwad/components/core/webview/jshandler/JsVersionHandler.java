package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsVersionHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class JsVersionHandler {
    public static class JsBridgeParams extends ResponseModel {
        public int version;
    }
}
