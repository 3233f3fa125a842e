// Stand-in for Tencent GDT (an ad SDK, not rebuilt): splash ad. Fetching answers loaded; shown, it puts a plain
// view in the container, presents it, ticks each second for five seconds and is dismissed (a tap is a click).
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MS = 5000L;
    private final Context context;
    private final SplashADListener listener;

    /**
     * fetchDelay and posId are dropped, so fetching never times out, while GDT gives up after
     * fetchDelay milliseconds.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public void fetchAdOnly() {
        MAIN.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        for (long left = SHOW_MS - 1000L; left >= 0; left -= 1000L) {
            final long remaining = left;
            MAIN.postDelayed(() -> listener.onADTick(remaining), SHOW_MS - left);
        }
        MAIN.postDelayed(listener::onADDismissed, SHOW_MS + 1);
    }
}
