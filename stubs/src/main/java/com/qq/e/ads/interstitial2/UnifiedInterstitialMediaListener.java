// Stand-in for Tencent GDT (an ad SDK, not rebuilt): interstitial video callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();
    void onVideoLoading();
    void onVideoReady(long duration);
    void onVideoStart();
    void onVideoPause();
    void onVideoComplete();
    void onVideoError(AdError error);
    void onVideoPageOpen();
    void onVideoPageClose();
}
