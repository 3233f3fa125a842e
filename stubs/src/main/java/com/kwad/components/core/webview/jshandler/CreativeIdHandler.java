package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's CreativeIdHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class CreativeIdHandler {
    public static class CreativeIdInfo extends ResponseModel {
        public long creativeId;
    }
}
