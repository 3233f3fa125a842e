/*
 * Process-wide singleton that forwards each message to logcat at the caller's priority.
 */
package logkit.core.manager;

import android.util.Log;

/** Writes log lines to logcat at the given priority. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String msg, int priority, String tag) {
        // A null tag becomes the class's simple name, and a null message becomes an empty string.
        Log.println(priority, tag == null ? LogManager.class.getSimpleName() : tag, msg == null ? "" : msg);
    }
}
