package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsMessageHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class JsMessageHandler {
    public static class MessageData extends ResponseModel {
        public String message;
    }
}
