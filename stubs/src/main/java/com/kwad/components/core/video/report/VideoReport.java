package com.kwad.components.core.video.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's VideoReport: only the models nested in it, which the in-tree parsers fill.
public final class VideoReport {
    public static class PlayInfo extends ResponseModel {
        public long startTime;
        public long loadTime;
        public long endTime;
        public long videoDuration;
        public int playState;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long contentId;
        public String extraInfo;
        public int adStyle;
        public int type;
    }

    public static class ResultInfo extends ResponseModel {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long contentId;
        public String extraInfo;
        public int type;
    }
}
