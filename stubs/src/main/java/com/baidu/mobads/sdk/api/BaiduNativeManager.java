// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): loader of feed and express ads: each load answers one plain ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);
        default void onNativeFail(int code, String message, NativeResponse response) {}
        default void onNoAd(int code, String message, NativeResponse response) {}
        default void onVideoDownloadSuccess() {}
        default void onVideoDownloadFailed() {}
        default void onLpClosed() {}
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);
        default void onNativeFail(int code, String message, ExpressResponse response) {}
        default void onNoAd(int code, String message, ExpressResponse response) {}
        default void onVideoDownloadSuccess() {}
        default void onVideoDownloadFailed() {}
        default void onLpClosed() {}
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * The parameters are ignored in this stub and the ad place id becomes the title, unlike the
     * Baidu SDK, which requests ads with both.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        PlainAd.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse(adPlaceId))));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        PlainAd.MAIN.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
