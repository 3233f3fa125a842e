/*
 * Caps a ScrollView's height at half the screen height. The cap only applies when the stored
 * context is an Activity; otherwise the exception is swallowed and the parent's measure spec is
 * used unchanged.
 */
package com.core.nzj;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class HalfHeightScrollView extends ScrollView {

    private Context context;

    public HalfHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the height to at most half of the screen height
        try {
            // The cast fails for a non-Activity context, which the empty catch turns into no cap.
            Display display = ((Activity) context).getWindowManager()
                    .getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // This replaces the parent's spec, even an EXACTLY one, with AT_MOST half the screen;
            // on a 1920 px tall display the view can be at most 960 px high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 2,
                    MeasureSpec.AT_MOST);
        } catch (Exception ex) {

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
