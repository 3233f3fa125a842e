package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

// Stand-in for the Kuaishou ad SDK's ViewUtils: how much of a view shows on screen.
public final class ViewUtils {
    /** The percent (0-100) of the view's area that shows; 0 when it is not shown. */
    public static int getVisiblePercent(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        long visible = (long) rect.width() * rect.height();
        return (int) (visible * 100 / ((long) view.getWidth() * view.getHeight()));
    }

    public static boolean isViewVisible(View view, int percent) {
        return getVisiblePercent(view) >= percent && getVisiblePercent(view) > 0;
    }

    /** 1 when the view shows (fully, or at all when not strict), else 0. */
    public static int getVisibleState(View view, boolean any) {
        int percent = getVisiblePercent(view);
        return (any ? percent > 0 : percent >= 100) ? 1 : 0;
    }
}
