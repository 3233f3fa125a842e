package com.kwad.components.ad.interstitial.view;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's interstitial container: the view an interstitial page's content sits in.
public class InterstitialContainerView extends FrameLayout {
    public InterstitialContainerView(Context context) {
        super(context);
    }
}
