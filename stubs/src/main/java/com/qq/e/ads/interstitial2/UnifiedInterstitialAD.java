// Stand-in for Tencent GDT (an ad SDK, not rebuilt): interstitial. Loading answers received, cached and rendered
// (an image ad, pattern 1); shown, a plain full-screen view goes over the activity (opened, exposed); a tap on it is a
// click that closes it; closing removes it and reports closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {}
    public void setMinVideoDuration(int seconds) {}
    public void setMaxVideoDuration(int seconds) {}
    /**
     * Both listeners are dropped, so no video or reward callback ever comes, while GDT's ad calls
     * them.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {}
    public void setRewardListener(ADRewardListener rewardListener) {}

    public int getAdPatternType() {
        return 1;
    }

    public void loadAD() {
        MAIN.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        shown = new View(activity);
        shown.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
        shown.setOnClickListener(v -> {
            listener.onADClicked();
            close();
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(shown, new ViewGroup.LayoutParams(-1, -1));
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (shown == null) return;
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        listener.onADClosed();
    }

    public void destroy() {
        shown = null;
    }
}
