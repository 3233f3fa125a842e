package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's KsAppTagsView: an app's tags in a row, one text each.
public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context) {
        this(context, null);
    }

    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAppTags(List<?> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (Object tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(tag));
            view.setPadding(8, 0, 8, 0);
            addView(view);
        }
    }
}
