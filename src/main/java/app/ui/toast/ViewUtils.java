/*
 * removeView takes a view out of its parent ViewGroup and does nothing for a null or unattached
 * view; detach does the same. isTablet counts the large and xlarge screen-size classes as tablets.
 */
package app.ui.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** View helpers of the ad views: taking a view off the screen, and telling a tablet. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void detach(View view) {
        removeView(view);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
