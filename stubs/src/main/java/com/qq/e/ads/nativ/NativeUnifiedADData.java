// Stand-in for Tencent GDT (an ad SDK, not rebuilt): data of a native ad that the app renders itself. The plain
// ad has no picture; bound to views it is exposed, and a tap on a bound view is a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private final LiteAbstractAD ad = new LiteAbstractAD();
    private NativeADEventListener listener;

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public int getPictureWidth() { return 0; }

    public int getPictureHeight() { return 0; }

    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
        // Exposure is reported as soon as a listener is set, while GDT reports it when the bound
        // ad is shown.
        if (listener != null) listener.onADExposed();
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(v -> { if (listener != null) listener.onADClicked(); });
        }
    }
}
