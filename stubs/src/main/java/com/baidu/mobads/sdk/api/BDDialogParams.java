// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): download dialog settings.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public final int type;
    public final int animStyle;

    private BDDialogParams(int type, int animStyle) {
        this.type = type;
        this.animStyle = animStyle;
    }

    public static class Builder {
        private int type;
        private int animStyle;

        public Builder setDlDialogType(int type) { this.type = type; return this; }
        public Builder setDlDialogAnimStyle(int style) { this.animStyle = style; return this; }
        public BDDialogParams build() { return new BDDialogParams(type, animStyle); }
    }
}
