/*
 * Singleton that logs page and event calls to logcat and hands each event's parameters on to
 * registered pair callbacks. App-id callbacks registered before init are queued and told at init,
 * and later ones are told at once. Logging happens only after init and with a log level above 0.
 */
package app.analytics.bridge;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.stats.report.PairCallback;
import app.stats.report.StringCallback;

/**
 * The app's own key-behaviour log: {@link AnalyticsManager2} hands it events and the page life cycle. Analytics
 * plugins register here for the parameters of each event (as key-value pairs) and for the app id, which they are
 * told once the log is initialised (this build has none: "").
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    private static final String TAG = "Analytics";

    private volatile int logLevel;
    private volatile boolean initialized;
    private volatile boolean resumed;
    private final String appId = "";
    private final List<StringCallback> appIdCallbacks = new CopyOnWriteArrayList<>();
    private final List<PairCallback> pairCallbacks = new CopyOnWriteArrayList<>();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * init can run more than once; the queue is empty after the first run, so later calls only set
     * the flag again.
     */
    public void init() {
        initialized = true;
        for (StringCallback callback : appIdCallbacks) {
            callback.onResult(appId);
        }
        appIdCallbacks.clear();
    }

    /** The callback is told the app id once the log is initialised (at once if it is). */
    public void setAppIdCallback(StringCallback callback) {
        if (initialized) {
            callback.onResult(appId);
        } else {
            appIdCallbacks.add(callback);
        }
    }

    /** The callback, registered under {@code name}, gets each event's parameters. */
    public void register(String name, PairCallback callback) {
        // Registering the same callback twice makes it get every parameter twice.
        pairCallbacks.add(callback);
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
        // Null params are still logged, as the name followed by "null", but they reach no
        // callback.
        if (params == null) return;
        // Each callback gets every entry as one pair at a time; e.g. two callbacks and params
        // {a=1, b=2} make four accept calls, in HashMap order.
        for (PairCallback callback : pairCallbacks) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                callback.accept(param.getKey(), param.getValue());
            }
        }
    }

    private void log(String message) {
        // E.g. level 1 after init logs; level 0, or any level before init, logs nothing.
        if (initialized && logLevel > 0) {
            Log.d(TAG, message);
        }
    }
}
