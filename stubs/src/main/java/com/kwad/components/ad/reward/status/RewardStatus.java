package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.response.base.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardStatus: a reward's state (none or ready), type and counts.
public class RewardStatus extends ResponseModel {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_READY = 1;
    public int state;
    public int rewardCount;
    public int rewardValue;
    private int type;

    public RewardStatus() {
    }

    public RewardStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStatusCode(int state) {
        this.state = state;
    }

    public int getCode() {
        return state;
    }
}
