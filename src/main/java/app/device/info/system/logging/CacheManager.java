/*
 * A singleton that forwards log calls to android.util.Log. A null tag or message becomes an empty
 * string, and a throwable's stack trace is appended on a new line.
 */
package app.device.info.system.logging;

import android.util.Log;

import java.util.List;

/** The log sink behind {@code app.asset.loader.AppLogger}: writes each line to the Android log. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void log(int priority, String tag, String message, Throwable throwable) {
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag == null ? "" : tag, text);
    }

    public void printAll(List<String> lines) {
        if (lines == null) {
            return;
        }
        for (String line : lines) {
            // Each line goes out at DEBUG under this class's simple name; a null list prints
            // nothing.
            log(Log.DEBUG, CacheManager.class.getSimpleName(), line, null);
        }
    }
}
