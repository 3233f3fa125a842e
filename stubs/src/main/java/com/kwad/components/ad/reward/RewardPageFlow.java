package com.kwad.components.ad.reward;

// Stand-in for the Kuaishou ad SDK's RewardPageFlow: ends the reward page.
public final class RewardPageFlow {
    public static void finishPage(AdRewardCallerContext context) {
        context.finishActivity();
    }
}
