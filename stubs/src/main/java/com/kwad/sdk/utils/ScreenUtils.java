package com.kwad.sdk.utils;

import android.content.Context;

// Stand-in for the Kuaishou ad SDK's ScreenUtils: the screen's size and orientation.
public final class ScreenUtils {
    public static boolean isOrientationPortrait() {
        return !OrientationUtils.isLandscape();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
