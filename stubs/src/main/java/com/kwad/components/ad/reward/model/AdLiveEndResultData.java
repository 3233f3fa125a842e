package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdLiveEndResultData: the summary of an ended live ad.
public class AdLiveEndResultData extends ResponseModel {
    public static class AdLivePushEndInfo extends ResponseModel {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
