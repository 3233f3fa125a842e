package com.kwad.components.ad.interstitial;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

// Stand-in for the Kuaishou ad SDK's interstitial ad (short name b), the plain ad KsAdSDK's load manager
// hands out: no creative, price 0. Showing it opens a plain InterstitialDialog (kept in its private field),
// told as shown; closing the dialog is told as closed and dismissed.
public final class b_2 implements KsInterstitialAd {
    private AdInteractionListener listener;
    private int bidEcpm;
    private InterstitialDialog dialog;

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    /**
     * Empty in this stub, where the public ad sends this failure report.
     */
    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored here; the public ad applies its options.
     */
    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new InterstitialDialog(activity);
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
