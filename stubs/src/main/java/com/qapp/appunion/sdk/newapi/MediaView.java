// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): the mini-video view of an ad (a plain view: the plain
// ads carry no video).
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private boolean voiceOpen;
    private boolean prepared;

    public MediaView(Context context) {
        super(context);
    }

    public void prepare() { prepared = true; }

    public void setVoiceOpen(boolean open) { voiceOpen = open; }

    public int getMiniVideoWidth() { return getWidth(); }

    public int getMiniVideoHeight() { return getHeight(); }
}
