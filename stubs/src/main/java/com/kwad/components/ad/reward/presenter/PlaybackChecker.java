package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardCallerContext;

// Stand-in for the Kuaishou ad SDK's PlaybackChecker: whether skipping to the end waits for the player
// (while it still plays).
public final class PlaybackChecker {
    public static boolean shouldDelay(AdRewardCallerContext callerContext) {
        return callerContext.videoPlayer != null && !callerContext.videoPlayer.isPaused();
    }
}
