package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's StatusHandler: only the models nested in it, which the in-tree parsers fill.
public final class StatusHandler {
    public static class JsStatusParam extends ResponseModel {
        public int status;
    }
}
