package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's spreading button border of a splash: fc plays the spread once.
public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fc() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600).start();
    }
}
