package com.kwad.sdk.api;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's KsLoadManager: loads ads of a scene for the caller's listener.
public interface KsLoadManager {
    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);
}
