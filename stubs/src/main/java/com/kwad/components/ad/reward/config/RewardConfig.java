package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

// Stand-in for the Kuaishou ad SDK's RewardConfig: the reward page's settings, read from the config items
// of RewardConfigs.
public final class RewardConfig {
    public static boolean isEndCardEnabled(AdInfo adInfo) {
        return Boolean.TRUE.equals(RewardConfigs.rewardEndPageEnabled.getValue());
    }

    public static boolean isCouponEnabled(AdInfo adInfo) {
        return Boolean.TRUE.equals(RewardConfigs.rewardCouponEnabled.getValue());
    }

    public static int getTaskMode(AdInfo adInfo) {
        return RewardConfigs.rewardGuideType.getValue();
    }

    public static int getTaskCount() {
        return RewardConfigs.rewardTaskStep.getValue();
    }

    /** How long (ms) the coupon shows before it leaves. */
    public static long getShowDuration() {
        return RewardConfigs.rewardShowDelay.getValue();
    }

    public static boolean isLimitEnabled() {
        return Boolean.TRUE.equals(RewardConfigs.rewardPopupEnabled.getValue());
    }

    public static int getLimitCount() {
        return RewardConfigs.rewardMaxCount.getValue();
    }

    /** How long (s) the app must stay open for an install reward. */
    public static int getVerifySeconds() {
        return RewardConfigs.playableRewardMinDuration.getValue();
    }
}
