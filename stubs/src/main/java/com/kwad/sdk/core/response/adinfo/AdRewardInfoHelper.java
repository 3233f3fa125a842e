package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;

// Stand-in for the Kuaishou ad SDK's AdRewardInfoHelper: whether an ad carries a reward.
public final class AdRewardInfoHelper {
    public static boolean hasRewardInfo(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo.rewardTime > 0;
    }
}
