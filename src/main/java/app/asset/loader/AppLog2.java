/*
 * A static logging facade with many overlapping names: six calls pass straight to AppLogger, and
 * the rest write to CacheManager's singleton at a fixed Android log level with no throwable.
 */
package app.asset.loader;

import android.util.Log;

import app.device.info.system.logging.CacheManager;

/**
 * The game-shell code's second log entry point: the calls AppLogger has are handed to it, the others go to the same
 * sink (CacheManager) at their level.
 */
public final class AppLog2 {
    private AppLog2() {
    }

    public static void debugText(String tag, String msg) {
        AppLogger.debugText(tag, msg);
    }

    public static void debugTagged(String tag, String msg) {
        AppLogger.debugTagged(tag, msg);
    }

    public static void debugMessage(String tag, String msg) {
        AppLogger.debugMessage(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable throwable) {
        AppLogger.debugWithThrowable(tag, msg, throwable);
    }

    /**
     * Passes a null throwable, so only the tag and message reach AppLogger's error path.
     */
    public static void debugError(String tag, String msg) {
        AppLogger.debugError(tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        AppLogger.warn(tag, msg);
    }

    /**
     * debug, log and logTagged are identical DEBUG-level writes; which name is used makes no
     * difference to the output.
     */
    public static void debug(String tag, String msg) {
        CacheManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void log(String tag, String msg) {
        CacheManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void logTagged(String tag, String msg) {
        CacheManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    /**
     * iT is the only call here that writes at INFO level.
     */
    public static void iT(String tag, String msg) {
        CacheManager.getInstance().log(Log.INFO, tag, msg, null);
    }

    /**
     * error, errorText and eV all write the same ERROR entry with no throwable attached.
     */
    public static void error(String tag, String msg) {
        CacheManager.getInstance().log(Log.ERROR, tag, msg, null);
    }

    public static void errorText(String tag, String msg) {
        CacheManager.getInstance().log(Log.ERROR, tag, msg, null);
    }

    public static void eV(String tag, String msg) {
        CacheManager.getInstance().log(Log.ERROR, tag, msg, null);
    }
}
