// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): interstitial. Loading answers loaded; shown, a plain
// full-screen view covers the activity; a tap on it closes it.
package adsdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd {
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

    public InterstitialAd(Context context, String placementId) {
    }

    public void setPostionName(String name) { positionName = name; }

    public void loadAd(LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void showAd(Activity activity, ShowListener listener) {
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0xD8, 0x1B, 0x60));
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClose();
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow();
    }
}
