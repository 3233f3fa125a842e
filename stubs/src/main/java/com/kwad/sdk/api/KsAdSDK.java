package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's KsAdSDK: the ad service is not rebuilt. Its load manager hands each
// load a plain ad (no creative, price 0) on the main thread; showing it opens a plain dialog, told to the
// ad's listener as shown, and closing the dialog is told as closed and dismissed.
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
            final int count = Math.max(1, scene == null ? 1 : scene.getAdNum());
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRequestResult(count);
                    List<KsInterstitialAd> ads = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        ads.add(new PlainInterstitialAd());
                    }
                    listener.onInterstitialAdLoad(ads);
                }
            });
        }
    }

    static final class PlainInterstitialAd implements KsInterstitialAd {
        private AdInteractionListener listener;
        private int bidEcpm;
        private Dialog dialog;

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public void setBidEcpm(int ecpm) {
            bidEcpm = ecpm;
        }

        @Override
        public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dialog = new Dialog(activity);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
            dialog.show();
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }
}
