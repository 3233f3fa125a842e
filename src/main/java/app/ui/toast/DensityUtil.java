/*
 * Multiplies or divides by the display density and adds 0.5 before truncating, so positive results
 * round half up: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package app.ui.toast;

import android.content.Context;

/** Conversions between dp and pixels for the ad views. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
