package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaShowHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class TachikomaShowHandler {
    public static class ShowParams extends ResponseModel {
        public int state;
    }
}
