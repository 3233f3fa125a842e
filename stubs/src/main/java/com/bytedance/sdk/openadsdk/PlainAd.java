// Part of the Pangle (CSJ) ad SDK stand-in (com.bytedance.sdk.openadsdk, not rebuilt): the plain ad it hands out, a
// coloured panel saying "Ad" with a close button, shown in the caller's view or over the activity for full-screen ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

final class PlainAd {
    /** How long a splash ad shows before it closes by itself. */
    static final long SPLASH_MILLIS = 5000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlainAd() {
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** The ad's extra info: the SDK knows no price or creative for a plain ad, so there is none. */
    static Map<String, Object> extraInfo() {
        return new HashMap<>();
    }

    static FrameLayout panel(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.rgb(0xFF, 0x70, 0x43));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(onClose);
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        panel.setOnClickListener(onClick);
        return panel;
    }

    /** Puts a panel over the activity's content; closing it removes it and runs [onClose]. */
    static void showFullScreen(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] shown = new View[1];
        shown[0] = panel(activity, v -> onClick.run(), v -> {
            ViewGroup parent = (ViewGroup) shown[0].getParent();
            if (parent != null) {
                parent.removeView(shown[0]);
                onClose.run();
            }
        });
        content.addView(shown[0], new FrameLayout.LayoutParams(-1, -1));
        onShow.run();
    }
}
