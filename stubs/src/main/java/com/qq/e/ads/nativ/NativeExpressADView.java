// Stand-in for Tencent GDT (an ad SDK, not rebuilt): rendered native express ad: a plain coloured view of the
// asked width; rendering answers success, attaching it exposes it, a tap is a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    /** What the view shows: an image ad (pattern 1), not a video (2). */
    public static class BoundData {
        public int getAdPatternType() { return 1; }
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private final LiteAbstractAD ad = new LiteAbstractAD();

    /**
     * The size is never applied, so the view's width comes from its layout params, while GDT
     * renders the ad at the ADSize asked for.
     */
    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        setMinimumHeight(120);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public BoundData getBoundData() { return new BoundData(); }

    public void preloadVideo() {}

    public void setMediaListener(NativeExpressMediaListener mediaListener) {}

    public void render() {
        post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }

    public int getECPM() { return ad.getECPM(); }

    public String getApkInfoUrl() { return ad.getApkInfoUrl(); }

    public void sendWinNotification(int price) { ad.sendWinNotification(price); }

    public void sendLossNotification(int price, int reason, String winner) { ad.sendLossNotification(price, reason, winner); }
}
