package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardFraudVerifyRespInfo: the answer of the reward's fraud check.
public class RewardFraudVerifyRespInfo extends ResponseModel {
    public static class FraudDataInfo extends ResponseModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
