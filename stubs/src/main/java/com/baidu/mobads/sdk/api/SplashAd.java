// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): splash ad. Loading answers loaded and cached; shown, a plain
// view goes in the container (presented, exposed; a tap is a click) and is dismissed after five seconds.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends PlainAd {
    private final SplashInteractionListener listener;
    private View view;

    /**
     * Context, place id and request parameters are ignored in this stub; the Baidu SDK requests
     * the splash ad with them.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0x39, 0x49, 0xAB));
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
        MAIN.postDelayed(() -> { if (view != null) listener.onAdDismissed(); }, 5000L);
    }

    public void loadAndShow(ViewGroup container) {
        MAIN.post(() -> {
            listener.onADLoaded();
            show(container);
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
