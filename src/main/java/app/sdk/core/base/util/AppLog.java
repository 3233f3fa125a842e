/*
 * Thin static forwards from d, i and e to Logger2's debug, info and error calls, with the tag and
 * message passed through unchanged.
 */
package app.sdk.core.base.util;

import app.base.common.core.support.log.Logger2;

/** The SDK layer's short log calls, handed to the app's logger. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String msg) {
        Logger2.logDebug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.logInfo(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.logError(tag, msg);
    }
}
