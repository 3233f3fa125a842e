package app.analytics.bridge;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

/** The app's own key-behaviour log: {@link AnalyticsManager2} hands it events and the page life cycle. */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    private static final String TAG = "Analytics";

    private volatile int logLevel;
    private volatile boolean initialized;
    private volatile boolean resumed;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void onStart() {
        log("start");
    }

    public void onResume() {
        resumed = true;
        log("resume");
    }

    public void onPause() {
        resumed = false;
        log("pause");
    }

    public void onActivityResumed(Activity activity) {
        log("activity " + (activity == null ? null : activity.getClass().getSimpleName()));
    }

    public void event(String eventName, HashMap<String, String> params) {
        log(eventName + " " + params);
    }

    private void log(String message) {
        if (initialized && logLevel > 0) {
            Log.d(TAG, message);
        }
    }
}
