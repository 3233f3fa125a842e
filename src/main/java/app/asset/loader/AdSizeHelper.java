/*
 * Reads a context's display metrics to give the screen in pixels or in density-independent units.
 * Several aliases return the same pairs, and system properties are read through reflection.
 */
package app.asset.loader;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes for ad views (IntPair(width, height): getSecond() is the width) and system property reads. */
public final class AdSizeHelper {
    private final Context context;

    private AdSizeHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh wrapper on every call; nothing is cached, so it always reads the context that
     * was passed.
     */
    public static AdSizeHelper getInstance(Context context) {
        return new AdSizeHelper(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Screen size in pixels.
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new IntPair(dm.widthPixels, dm.heightPixels);
    }

    public static IntPair getSize(Context context) {
        return getScreenSize(context);
    }

    // Screen size in dp.
    public static IntPair computeSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels are divided by density and rounded: a 1080 by 2400 screen at density 2.75 gives
        // 393 by 873.
        return new IntPair(Math.round(dm.widthPixels / dm.density), Math.round(dm.heightPixels / dm.density));
    }

    public static IntPair getAdSize(Context context) {
        return computeSize(context);
    }

    public static IntPair getLoadLimit(Context context) {
        return computeSize(context);
    }

    // Value of a system property ("" when unset or unreadable).
    public static String substringAfterMarker(String key) {
        try {
            // SystemProperties is a hidden platform class reached by reflection; a lookup or call
            // failure, or a null result, yields an empty string.
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
