package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's slide arrow of a splash: fc moves it up once, after its delay.
public class KsSlideArrowView extends View {
    private long delay;

    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDelayTime(long delay) {
        this.delay = delay;
    }

    public void fc() {
        setTranslationY(0f);
        animate().translationY(-getHeight()).setStartDelay(delay).setDuration(500).start();
    }
}
