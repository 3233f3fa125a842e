package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ParamJsHandler: only the models nested in it, which the in-tree parsers fill.
public final class ParamJsHandler {
    public static class JsHandlerParams extends ResponseModel {
        public String value;
    }
}
