package com.kwad.components.ad.reward.listener;

// Stand-in for the Kuaishou ad SDK's RewardVerifyListener: told when the reward is verified.
public class RewardVerifyListener {
    public void onRewardVerify() {
    }
}
