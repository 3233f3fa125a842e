package com.kwad.components.ad.reward.listener;

// Stand-in for the Kuaishou ad SDK's RewardInteractionListener: told of the reward page's reward and page state.
public interface RewardInteractionListener {
    void onRewardVerify();

    void onPageStatusChanged();
}
