package com.kwad.sdk.core.adlog;

import com.kwad.sdk.callback.Callback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.track.AdTrackLog;

// Stand-in for the Kuaishou ad SDK's AdLog: the parts of an ad log.
public final class AdLog {
    private AdLog() {
    }

    /** What the log is about: the ad and the two log types, with a callback for the tracking record. */
    public static class LogContext extends ResponseModel {
        public transient AdTemplate adTemplate;
        public String logType1;
        public String logType2;
        public transient Callback<AdTrackLog> trackLogCallback;

        public void bind(AdTemplate adTemplate, String logType1, String logType2, Callback<AdTrackLog> callback) {
            this.adTemplate = adTemplate;
            this.logType1 = logType1;
            this.logType2 = logType2;
            this.trackLogCallback = callback;
        }
    }

    /** How the log was made: source 1 marks one sent again from the retry queue. */
    public static class LogInfoBuilder extends ResponseModel {
        public int source;
    }

    public static class AdLogInfo extends ResponseModel {
        public int actionType;
        public String templateId;
        public String templateUrl;
        public String pageUrl;
        public String extraData;
        public int pageType;
        public int elementType;
        public int elementId;
        public int position;
        public int duration;
        public boolean isFinal;
        public String message;
        public int count;
        public int interval;
        public int flag;
    }

    public static class ExtraInfo extends ResponseModel {
    }
}
