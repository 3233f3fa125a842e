package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's StatusReportHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class StatusReportHandler {
    public static class JsStatusModel extends ResponseModel {
        public int status;
    }
}
