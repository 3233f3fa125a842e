/*
 * Converts dp to pixels by the display density of the FragmentUtilsKt application, adding 0.5
 * before truncating: 10dp at density 2.75 gives 28.
 */
package app.base.util;

import app.startup.FragmentUtilsKt;

/**
 * Density helper utilities.
 */
public final class DensityHelper {

    public static final DensityHelper INSTANCE = new DensityHelper();

    public final int dpToPx(float dp) {
        return (int) (dp
            * FragmentUtilsKt.getApplication().getResources().getDisplayMetrics().density
            + 0.5f);
    }
}
