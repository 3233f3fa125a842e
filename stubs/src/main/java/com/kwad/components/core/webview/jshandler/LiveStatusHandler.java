package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's LiveStatusHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class LiveStatusHandler {
    public static class LiveInfo extends ResponseModel {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }

    public static class LiveStatusInfo extends ResponseModel {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
