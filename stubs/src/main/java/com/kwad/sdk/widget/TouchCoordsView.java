package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.TouchUtils;

// Stand-in for the Kuaishou ad SDK's TouchCoordsView: a container that remembers where it was last touched,
// for the click logs.
public class TouchCoordsView extends FrameLayout {
    private final TouchUtils.TouchCoords touchCoords = new TouchUtils.TouchCoords();

    public TouchCoordsView(Context context) {
        super(context);
    }

    public TouchCoordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchCoordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCoords.downX = event.getX();
            touchCoords.downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchCoords.upX = event.getX();
            touchCoords.upY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    public TouchUtils.TouchCoords getTouchCoords() {
        return touchCoords;
    }
}
