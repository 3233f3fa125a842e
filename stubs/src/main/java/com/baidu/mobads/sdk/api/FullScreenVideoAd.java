// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): full-screen video. Loading answers loaded; shown, the plain
// video plays through at once: shown, completed and closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends PlainAd {
    public interface FullScreenVideoAdListener {
        default void onAdShow() {}
        default void onAdClick() {}
        default void onAdClose(float playScale) {}
        default void onAdFailed(String reason) {}
        default void onAdLoaded() {}
        default void onAdSkip(float playScale) {}
        default void onVideoDownloadSuccess() {}
        default void onVideoDownloadFailed() {}
        default void playCompletion() {}
    }

    private final FullScreenVideoAdListener listener;

    /**
     * Context and ad place id are ignored in this stub; the Baidu SDK loads the video for that
     * place id.
     */
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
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
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
