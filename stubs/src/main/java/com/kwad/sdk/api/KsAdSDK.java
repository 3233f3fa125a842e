package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.components.ad.interstitial.b_2;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's KsAdSDK: the ad service is not rebuilt. Its load manager hands each
// load plain interstitial ads (the SDK's interstitial ad, b_2) on the main thread.
public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new PlainLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static final class PlainLoadManager implements KsLoadManager {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
            // Never fails: onError is never called and at least one ad arrives, unlike the SDK,
            // whose failed loads go to onError.
            final int count = Math.max(1, scene == null ? 1 : scene.getAdNum());
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRequestResult(count);
                    List<KsInterstitialAd> ads = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        ads.add(new b_2());
                    }
                    listener.onInterstitialAdLoad(ads);
                }
            });
        }
    }
}
