// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): reward video. Loading answers loaded; shown, the plain video
// plays through at once: shown, reward verified, completed and closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends PlainAd {
    public interface RewardVideoAdListener {
        default void onAdShow() {}
        default void onAdClick() {}
        default void onAdClose(float playScale) {}
        default void onAdFailed(String reason) {}
        default void onAdLoaded() {}
        default void onAdSkip(float playScale) {}
        default void onRewardVerify(boolean verified) {}
        default void onVideoDownloadSuccess() {}
        default void onVideoDownloadFailed() {}
        default void playCompletion() {}
    }

    private final RewardVideoAdListener listener;

    /**
     * Context and ad place id are ignored in this stub; the Baidu SDK loads the reward video for
     * that place id.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, adPlaceId, listener);
    }

    public void load() {
        MAIN.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        listener.onAdShow();
        listener.onRewardVerify(true);
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
