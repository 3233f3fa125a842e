/*
 * Caches the display's pixel width and height in static fields: refresh reads both from the
 * context's display metrics, and each getter calls it only while its own value is still 0, so a
 * later size change shows only after an explicit refresh.
 */
package app.splash;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels, read again on refresh, and the height the splash ad is given. */
public final class ScreenMetrics {
    private static int width;
    private static int height;
    private static int splashHeight;

    private ScreenMetrics() {
    }

    public static void refresh(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (width == 0) refresh(context);
        return width;
    }

    public static int getScreenHeight(Context context) {
        if (height == 0) refresh(context);
        return height;
    }

    public static void setSplashHeight(Context context, int value) {
        splashHeight = value;
    }
}
