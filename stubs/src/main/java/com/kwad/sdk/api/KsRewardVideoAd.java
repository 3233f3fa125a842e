package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd: its listener's called members.
public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);
    }
}
