// Stand-in for the Pangle (CSJ) ad SDK's express (template) ad, not rebuilt: render makes its view a plain ad and tells
// it rendered; once on screen it is told as shown; its close button is the "not interested" choice (dislike callback).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends PlainBidAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context) {
        view = PlainAd.panel(context, v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        }, v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "", false);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        PlainAd.post(() -> {
            // The Pangle SDK reports the rendered view's width and height here; this stub always
            // passes the fixed pair -1 and -2.
            if (listener != null) listener.onRenderSuccess(view, -1, -2);
        });
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
