// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): loaded express (template) ad: a plain view; rendering
// answers success with the view, a tap on it is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ExpressResponse extends PlainAd {
    public interface ExpressInteractionListener {
        default void onAdClick() {}
        default void onAdExposed() {}
        default void onAdRenderFail(View view, String reason, int code) {}
        default void onAdRenderSuccess(View view, float width, float height) {}
        default void onAdUnionClick() {}
    }

    public interface ExpressDislikeListener {
        default void onDislikeWindowShow() {}
        default void onDislikeItemClick(String reason) {}
        default void onDislikeWindowClose() {}
    }

    private final View view;
    private ExpressInteractionListener listener = new ExpressInteractionListener() {};
    private ExpressDislikeListener dislikeListener;

    ExpressResponse(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x00, 0x89, 0x7B));
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public View getExpressAdView() { return view; }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

    public void setAdDislikeListener(ExpressDislikeListener listener) { this.dislikeListener = listener; }

    public void render() {
        MAIN.post(() -> {
            // A fixed 320 by 180 size is reported in this stub, while the Baidu SDK reports the
            // size the template rendered at.
            listener.onAdRenderSuccess(view, 320f, 180f);
            listener.onAdExposed();
        });
    }
}
