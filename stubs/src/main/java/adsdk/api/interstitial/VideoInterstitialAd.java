// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): video interstitial. Loading answers loaded; shown, the plain
// video plays through at once: shown and closed.
package adsdk.api.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VideoInterstitialAd {
    public interface LoadListener {
        void onAdLoaded();
        void onAdLoadFail(String message);
    }

    public interface ShowListener {
        void onAdShow();
        void onAdClicked();
        void onAdClose();
        void onAdError();
    }

    private String positionName = "";

    public VideoInterstitialAd(Context context, String placementId) {
    }

    public void setPostionName(String name) { positionName = name; }

    public void loadAd(LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void showInterstitial(ShowListener listener) {
        listener.onAdShow();
        listener.onAdClose();
    }
}
