package com.kwad.sdk.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

// Stand-in for the Kuaishou ad SDK's KSFrameLayout: a container with rounded corners whose height follows
// its width (or the other way round) by a ratio, 0 for none.
public class KSFrameLayout extends FrameLayout {
    private float ratio;
    private boolean widthBasedRatio = true;

    public KSFrameLayout(Context context) {
        this(context, null, 0);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setWidthBasedRatio(boolean widthBased) {
        widthBasedRatio = widthBased;
        requestLayout();
    }

    /** Called when the view's lifecycle changes; subclasses hook in. */
    public void onLifecycleCallback() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (widthBasedRatio) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height / ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
