package com.kwad.components.ad.reward.status;

// Stand-in for the Kuaishou ad SDK's RewardStatusCallback: told a reward status a page reports (callers
// override it as onStatusChanged).
public class RewardStatusCallback {
    public void onRewardStatusReported(RewardStatus status) {
        onStatusChanged(status);
    }

    public void onStatusChanged(RewardStatus status) {
    }
}
