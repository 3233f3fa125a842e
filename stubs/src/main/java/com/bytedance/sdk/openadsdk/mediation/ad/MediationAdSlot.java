// Stand-in for the Pangle mediation SDK's ad request options (MediationAdSlot), not rebuilt: a plain ad does not depend on them.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static class Builder {
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setSplashShakeButton(boolean shake) { return this; }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
