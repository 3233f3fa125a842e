package com.kwad.components.ad.interstitial.widget;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's interstitial end card: released (emptied) with its page.
public class EndCardWidget extends FrameLayout {
    public EndCardWidget(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
