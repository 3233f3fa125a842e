package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsAdHandler: only the models nested in it, which the in-tree parsers fill.
public final class JsAdHandler {
    public static class CreativeInfo extends ResponseModel {
        public long creativeId;
        public int adStyle;
    }
}
