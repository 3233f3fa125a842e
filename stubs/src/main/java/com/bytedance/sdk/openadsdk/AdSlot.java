// Stand-in for the Pangle (CSJ) ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot), not rebuilt: it keeps the
// slot's code id and ad count; the other wishes (sizes, orientation, bidding) do not change a plain ad.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final Builder builder;

    private AdSlot(Builder builder) {
        this.builder = builder;
    }

    public String getCodeId() {
        return builder.codeId;
    }

    public int getAdCount() {
        return builder.adCount;
    }

    public static class Builder {
        private String codeId = "";
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public Builder setAdLoadType(TTAdLoadType loadType) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setPrimeRit(String primeRit) { return this; }
        public Builder setAdloadSeq(int adloadSeq) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { return this; }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
