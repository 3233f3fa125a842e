package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.sdk.widget.TouchCoordsView;

// Stand-in for the Kuaishou ad SDK's AdBaseFrameLayout: the root container of an ad page, which remembers
// where it was touched.
public class AdBaseFrameLayout extends TouchCoordsView {
    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
