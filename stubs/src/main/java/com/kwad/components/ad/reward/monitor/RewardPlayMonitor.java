package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's play monitor of a reward page: as RewardMonitor.
public final class RewardPlayMonitor {
    public static void onPlayError(int monitorType, AdTemplate adTemplate, PlayableSource source, int errorCode,
            long playTime) {
        RewardMonitor.report("play_error", errorCode + "@" + playTime, adTemplate);
    }

    public static void onPlayStart(int monitorType, AdTemplate adTemplate, long pageEnterTime) {
        RewardMonitor.report("play_start", String.valueOf(System.currentTimeMillis() - pageEnterTime), adTemplate);
    }
}
