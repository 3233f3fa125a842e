// Stand-in for Tencent GDT (an ad SDK, not rebuilt): reward callback of a full-screen interstitial.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
