// Stand-in for Tencent GDT (an ad SDK, not rebuilt): banner view. Loading answers received; on screen it is a
// plain coloured strip, exposed when attached; a tap is a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final LiteAbstractAD ad = new LiteAbstractAD();
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * Only stores the interval, so this banner never reloads, while GDT's banner refreshes itself
     * every that many seconds.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        post(listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public void destroy() {
        if (getParent() != null) ((android.view.ViewGroup) getParent()).removeView(this);
    }

    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }

    public int getECPM() { return ad.getECPM(); }

    public String getApkInfoUrl() { return ad.getApkInfoUrl(); }

    public void sendWinNotification(int price) { ad.sendWinNotification(price); }

    public void sendLossNotification(int price, int reason, String winner) { ad.sendLossNotification(price, reason, winner); }
}
