// Part of the Pangle (CSJ) ad SDK stand-in, not rebuilt: every load answers, on the main thread, with one plain ad;
// before TTAdSdk.init has run it answers an error (NOT_INITIALIZED), as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

final class PlainAdNative implements TTAdNative {
    private final Context context;

    static final int NOT_INITIALIZED = 4000;
    static final String NOT_INITIALIZED_MESSAGE = "sdk not initialized";

    PlainAdNative(Context context) {
        this.context = context;
    }

    /** Answers the load: the plain ad once the SDK is initialized, else the error. */
    private static void answer(Runnable ad, Runnable error) {
        PlainAd.post(TTAdSdk.isInitSuccess() ? ad : error);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }, () -> listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, () -> listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE));
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        answer(() -> {
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        }, () -> listener.onSplashLoadFail(new CSJAdError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE)));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))),
                () -> listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE));
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context))),
                () -> listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE));
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(() -> listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(context))),
                () -> listener.onError(NOT_INITIALIZED, NOT_INITIALIZED_MESSAGE));
    }
}
