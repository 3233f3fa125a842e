package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's LoadTypeHandler: only the models nested in it, which the in-tree parsers fill.
public final class LoadTypeHandler {
    public static class LoadTypeInfo extends ResponseModel {
        public int loadType;
    }
}
