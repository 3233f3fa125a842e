package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DataHandler: only the models nested in it, which the in-tree parsers fill.
public final class DataHandler {
    public static class DataInfo extends ResponseModel {
        public String data;
    }
}
