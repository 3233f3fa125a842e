package com.kwad.components.ad.interstitial.config;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;

// Stand-in for the Kuaishou ad SDK's interstitial TimeCalculator: whether a click on the page counts at once
// (no show interval configured) and how long (s) an ad's video plays.
public final class TimeCalculator {
    public static boolean isInTimeWindow() {
        return InterstitialConfig.showIntervalLimit.getValue() <= 0;
    }

    public static int calculateDuration(AdInfo adInfo) {
        return AdInfoHelper.getVideoDuration(adInfo);
    }
}
