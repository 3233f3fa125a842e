package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's ad video view: the player is an offline component the app does not
// hold, so the view plays nothing: its position and duration stay 0.
public class AdVideoPlayerView extends FrameLayout {
    public AdVideoPlayerView(Context context) {
        super(context);
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }
}
