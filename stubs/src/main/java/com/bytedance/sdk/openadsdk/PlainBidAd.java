// Part of the Pangle (CSJ) ad SDK stand-in, not rebuilt: what every plain ad answers: no extra info (no price), a
// bidding outcome that is only noted, and interaction type 4 (open in the app).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

abstract class PlainBidAd {
    public Map<String, Object> getMediaExtraInfo() {
        return PlainAd.extraInfo();
    }

    public int getInteractionType() {
        return 4;
    }

    public void win(double price) {
    }

    public void loss(double price, String reason, String winner) {
    }
}
