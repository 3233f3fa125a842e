// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): the video view of a feed ad (the plain ads have no video).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private INativeVideoListener listener;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) { this.item = item; }
    public void setNativeVideoListener(INativeVideoListener listener) { this.listener = listener; }
    /**
     * These setters ignore their values here; the SDK's view applies them to its video player.
     */
    public void setVideoMute(boolean mute) {}
    public void setShowProgress(boolean show) {}
    public void setProgressBarColor(int color) {}
    public void setProgressBackgroundColor(int color) {}
    public void setProgressHeightInDp(int dp) {}

    public void render() {
        if (listener != null) listener.onRenderingStart();
    }

    public void pause() {
        if (listener != null) listener.onPause();
    }
}
