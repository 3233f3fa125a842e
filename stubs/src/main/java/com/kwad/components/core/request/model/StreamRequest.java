package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's StreamRequest: only the models nested in it, which the in-tree parsers fill.
public final class StreamRequest {
    public static class StreamRequestInfo extends ResponseModel {
        public int streamType;
        public int pageType;
        public int adStyle;
        public int extraType;
    }
}
