package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

// Stand-in for the Kuaishou ad SDK's RewardListenerManager: the app's listener of a reward ad by the ad's id.
// No reward ad of the stand-in SDK registers one, so there is none to find.
public final class RewardListenerManager {
    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return null;
    }
}
