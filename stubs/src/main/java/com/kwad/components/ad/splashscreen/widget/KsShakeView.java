package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's shake icon of a splash: mM starts its idle wobble, mN stops it, b plays
// the shaken animation and tells the listener; Y sets its style.
public class KsShakeView extends FrameLayout {
    private ObjectAnimator idle;
    private int style;

    public KsShakeView(Context context) {
        this(context, null);
    }

    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void Y(int style) {
        this.style = style;
    }

    public void mM() {
        mN();
        idle = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -10f, 10f, 0f).setDuration(600);
        idle.setRepeatCount(ObjectAnimator.INFINITE);
        idle.start();
    }

    public void mN() {
        if (idle != null) {
            idle.cancel();
            idle = null;
        }
    }

    public void b(Animator.AnimatorListener listener) {
        mN();
        ObjectAnimator shaken = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -30f, 30f, 0f).setDuration(400);
        shaken.addListener(listener);
        shaken.start();
    }
}
