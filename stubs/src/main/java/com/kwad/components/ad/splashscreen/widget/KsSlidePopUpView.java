package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's slide pop-up of a splash: mO pops it up.
public class KsSlidePopUpView extends FrameLayout {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void mO() {
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(300).start();
        setVisibility(View.VISIBLE);
    }
}
