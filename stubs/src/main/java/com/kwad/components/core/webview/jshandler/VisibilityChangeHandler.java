package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's VisibilityChangeHandler: only the models nested in it, which the in-tree
// parsers fill.
public final class VisibilityChangeHandler {
    public static class VisibilityData extends ResponseModel {
        public int visibility;
    }
}
