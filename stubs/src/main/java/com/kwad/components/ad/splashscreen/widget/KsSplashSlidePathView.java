package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's slide area of a splash: a finished slide is told to its listener with
// where it started and ended (a), and the touch that ended it (c).
public class KsSplashSlidePathView extends View {
    private a listener;
    private float startX;
    private float startY;

    /** Told of a finished slide. */
    public interface a {
        void a(float startX, float startY, float endX, float endY);

        void c(MotionEvent event);
    }

    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(a listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.a(startX, startY, event.getX(), event.getY());
            listener.c(event);
        }
        return true;
    }
}
