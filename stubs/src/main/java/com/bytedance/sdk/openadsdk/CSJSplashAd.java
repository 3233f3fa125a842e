// Stand-in for the Pangle (CSJ) ad SDK's splash ad, not rebuilt: its view is a plain ad; once on screen it is told as
// shown and closes itself after PlainAd.SPLASH_MILLIS (close type 2), or when its close button is pressed (type 1).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends PlainBidAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private final Runnable timeUp = () -> close(2);
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        view = PlainAd.panel(context, v -> {
            if (listener != null) listener.onSplashAdClick(this);
        }, v -> close(1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                PlainAd.postDelayed(timeUp, PlainAd.SPLASH_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                PlainAd.cancel(timeUp);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        PlainAd.cancel(timeUp);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
