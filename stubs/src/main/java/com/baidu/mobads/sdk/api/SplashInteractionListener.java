// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): splash ad callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    default void onADLoaded() {}
    default void onAdCacheSuccess() {}
    default void onAdCacheFailed() {}
    default void onAdPresent() {}
    default void onAdExposed() {}
    default void onAdClick() {}
    default void onAdSkip() {}
    default void onAdDismissed() {}
    default void onAdFailed(String reason) {}
    default void onLpClosed() {}
}
