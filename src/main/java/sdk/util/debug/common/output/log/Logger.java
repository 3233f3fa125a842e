/*
 * Static wrappers over android.util.Log: e and logError both log at error level, d logs at debug,
 * and log logs at info.
 */
package sdk.util.debug.common.output.log;

import android.util.Log;

/** The ad adapters' log: errors, debug lines and plain lines. */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
