/*
 * Scales bitmaps for ad views and tolerates a null source.
 */
package app.asset.loader;

import android.graphics.Bitmap;

/** Bitmap helpers of the ad views. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The bitmap scaled to the given size; null stays null. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // The true flag turns on filtering, which gives smoother results when scaling.
        return source == null ? null : Bitmap.createScaledBitmap(source, width, height, true);
    }
}
