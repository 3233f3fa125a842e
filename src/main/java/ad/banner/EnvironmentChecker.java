package ad.banner;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.UsageReporter;
import app.core.base.RootDetector;

/** The game shell's check of the device it runs on (a rooted device does not start the game) and its report. */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    /** True where the game must not start: the device is rooted. */
    public static boolean checkEnvironment(Activity activity) {
        return RootDetector.INSTANCE.detect().isRooted();
    }

    /** Reports the screen that met the check and the stage it was at. */
    public static void reportActivity(Activity activity, int stage) {
        Map<String, String> params = new HashMap<>();
        params.put("activity", activity.getClass().getName());
        params.put("stage", String.valueOf(stage));
        UsageReporter.sendEvent("environment_refused", params);
    }
}
