package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

// Stand-in for the Kuaishou ad SDK's KSRatingBar: a small rating bar of five stars.
public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context) {
        this(context, null);
    }

    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
