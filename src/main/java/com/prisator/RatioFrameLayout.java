/*
 * A FrameLayout that forces one dimension from the other, with ratio read as width divided by
 * height and the axis chosen by screenOrientation. Both values come from XML attributes or from
 * the setters.
 */
package com.prisator;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pineapple.weather.R;

public class RatioFrameLayout extends FrameLayout {

    private float ratio = 0.0f;
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Index 0 of the array fills ratio and index 1 fills screenOrientation. A missing
        // orientation attribute reads as 0, which is the landscape constant, not the field's
        // unspecified default.
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{R.attr.oh0, R.attr.rnd});
        this.ratio = t.getFloat(0, 0.0f);
        this.screenOrientation = t.getInt(1, 0);
        t.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return this.ratio;
    }

    /**
     * In landscape a height of 400 with ratio 1.5 gives an exact width of 600; in portrait a width
     * of 600 with ratio 1.5 gives an exact height of 400, truncated toward zero. A ratio of 0 or
     * any other orientation passes both specs through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Landscape derives the width from the height, portrait the height from the width.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int h = MeasureSpec.getSize(heightMeasureSpec);
            if (ratio != 0.0f) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (h * ratio), MeasureSpec.EXACTLY);
            }
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            if (ratio != 0.0f) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (w / ratio), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Neither setter requests a new layout, so a change only takes effect on the next measure
     * pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }


    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
