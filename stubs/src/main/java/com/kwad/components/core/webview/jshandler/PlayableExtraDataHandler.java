package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's PlayableExtraDataHandler: only the models nested in it, which the in-tree
// parsers fill.
public final class PlayableExtraDataHandler {
    public static class ExtraData extends ResponseModel {
        public String playableExtraData;
    }
}
