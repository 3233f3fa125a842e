/*
 * Process-wide singleton that holds the requested orientation, which starts as portrait and is
 * applied to an activity by applyTo. It also holds the manifest meta-data, which getExtra reads on
 * first use through the application holder. The layout mode is derived from the orientation, and
 * hideSystemUi hides the bars of one activity's window.
 */
package app.links.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Screen settings of the app shell: the orientation the shell's pages take, the extra values the build carries
 * in its manifest meta-data, and the immersive (system-bars hidden) mode.
 */
public class WeatherCardManager {
    /**
     * Volatile, with the second null check inside the lock, so racing first calls create one
     * instance and every thread sees it fully built.
     */
    private static volatile WeatherCardManager instance;

    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Null until init reads the meta-data, and stays null if reading fails or the manifest has
     * none, so getExtra tries init again on every call.
     */
    private Bundle extras;

    public static WeatherCardManager getInstance() {
        if (instance == null) {
            synchronized (WeatherCardManager.class) {
                if (instance == null) instance = new WeatherCardManager();
            }
        }
        return instance;
    }

    /** Reads the build's meta-data, where getExtra looks its values up. */
    private void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            extras = info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            extras = null;
        }
    }

    public String getExtra(String key) {
        if (extras == null) {
            // If getting the application throws a RuntimeException, the result is "" and nothing
            // is stored.
            try {
                init(app.global.ApplicationHolder.INSTANCE.getApplication());
            } catch (RuntimeException e) {
                return "";
            }
        }
        Object value = extras == null ? null : extras.get(key);
        // Any value type becomes text: an int 5 gives "5", true gives "true", and a missing key
        // gives "".
        return value == null ? "" : String.valueOf(value);
    }

    /** The requested screen orientation of the shell's pages (0 = landscape). */
    public int getPageCount() {
        return orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** 0 for the landscape layouts, 1 for the portrait ones. */
    public int getLayoutMode() {
        // Only exactly SCREEN_ORIENTATION_LANDSCAPE gives 0; the portrait default and every other
        // value, sensor landscape included, give 1.
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    public int getMaxCount() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** Whether the shell shows its tag marks; always in this build. */
    public boolean shouldShowTag() {
        return true;
    }

    /** The weather card shown over a splash ad; this build has none. */
    public View createWeatherView(Activity activity, boolean large) {
        return null;
    }

    public void applyTo(Activity activity) {
        // A null activity is ignored; if the new orientation differs from the current one, the
        // activity may be recreated.
        if (activity != null) activity.setRequestedOrientation(orientation);
    }

    public void hideSystemUi(Activity activity) {
        Window window = activity == null ? null : activity.getWindow();
        if (window == null) return;
        // These three flags replace the decor view's earlier visibility flags; with
        // IMMERSIVE_STICKY a swipe brings the bars back briefly before they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
