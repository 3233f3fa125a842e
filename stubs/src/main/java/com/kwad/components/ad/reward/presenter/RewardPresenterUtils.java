package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardCallerContext;

// Stand-in for the Kuaishou ad SDK's RewardPresenterUtils: whether finishing the reward waits a moment
// (while a card shows over the page).
public final class RewardPresenterUtils {
    public static boolean needsDelayedFinish(AdRewardCallerContext callerContext) {
        return callerContext.isPaused();
    }
}
