// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): express interstitial. Loading answers loaded and cached;
// shown, a plain full-screen view covers the activity (exposed; a tap closes it).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class ExpressInterstitialAd extends PlainAd {
    private ExpressInterstitialListener listener = new ExpressInterstitialListener() {};

    /**
     * Context and ad place id are ignored in this stub; the Baidu SDK loads the ad for that place
     * id.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0xF4, 0x51, 0x1E));
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClose();
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADExposed();
    }
}
