// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): express interstitial callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    default void onADLoaded() {}
    default void onAdCacheSuccess() {}
    default void onAdCacheFailed() {}
    default void onADExposed() {}
    default void onADExposureFailed() {}
    default void onAdClick() {}
    default void onAdClose() {}
    default void onAdFailed(int code, String message) {}
    default void onNoAd(int code, String message) {}
    default void onLpClosed() {}
}
