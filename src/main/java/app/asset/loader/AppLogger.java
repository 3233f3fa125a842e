/*
 * Static logging facade that forwards every call to the CacheManager singleton's log method as a
 * priority, tag, message and optional Throwable. Priority 3 is the value of
 * android.util.Log.DEBUG, and the other levels use Log.WARN and Log.VERBOSE directly. A few
 * methods add extra output: debugObject and debugTagged compare their input against a fixed
 * decoded string and, on a match, also emit the current call stack. printAll is the only method
 * that does not go through log.
 */
package app.asset.loader;

import android.util.Log;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

import java.util.List;

import app.device.info.system.logging.CacheManager;
import com.zc.dc.StringDecoder;

public final class AppLogger {
    private AppLogger() {
    }

    public static void debugObject(String tag, Object obj) {
        // obj must be non-null, because getClass runs before anything else.
        String str = obj.getClass().getName();
        String str2 = StringDecoder.decrypt(new byte[]{}, 42);
        String str3;
        // When the object's fully qualified class name equals the decoded name, a fresh Throwable
        // captures the current stack, which is written straight to logcat and bypasses
        // CacheManager; the object's toString is still logged afterwards.
        if (str2.equals(str)) {
            str3 = Log.getStackTraceString(new Throwable());
            Log.d(StringDecoder.decrypt(new byte[]{}, 64), str3);
        }
        str3 = obj.toString();
        CacheManager.getInstance().log(3, tag, str3, null);
    }

    public static void warn(String tag, String msg) {
        CacheManager.getInstance().log(Log.WARN, tag, msg, null);
    }

    public static void debugTagged(@NonNull String tag, String msg) {
        String decrypt = ORIM.decrypt(new byte[]{}, 247);
        String stackTraceString;
        // On a matching tag the stack trace goes through CacheManager at debug level before the
        // message, so that tag yields two entries per call.
        if (tag.equals(decrypt)) {
            stackTraceString = Log.getStackTraceString(new Throwable());
            CacheManager.getInstance().log(3, tag, stackTraceString, null);
        }
        CacheManager.getInstance().log(3, tag, msg, null);
    }

    public static void debugMessage(String tag, String msg) {
        CacheManager.getInstance().log(3, tag, msg, null);
    }

    public static void debugFormat(String tag, Object... content) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only the first element is read, and only when it is a String, with a decoded suffix
        // appended; any other first element logs an empty message, and an empty argument list
        // throws ArrayIndexOutOfBoundsException.
        if (content[0] instanceof String) {
            stringBuilder.append(content[0] + StringDecoder.decrypt(new byte[]{}, 4));
        }
        CacheManager.getInstance().log(3, tag, stringBuilder.toString(), null);
    }

    public static void verbose(String tag, String content) {
        CacheManager.getInstance().log(Log.VERBOSE, tag, content, null);
    }

    public static void warnThrowable(String tag, Throwable throwable) {
        // The message is an empty string, so the entry carries only the Throwable.
        CacheManager.getInstance().log(Log.WARN, tag, "", throwable);
    }

    public static void verboseThrowable(String tag, String content, Throwable throwable) {
        CacheManager.getInstance().log(Log.VERBOSE, tag, content, throwable);
    }

    public static void warnWithThrowable(String tag, String content, Throwable throwable) {
        CacheManager.getInstance().log(Log.WARN, tag, content, throwable);
    }

    public static void debugWithThrowable(String tag, String content, Throwable throwable) {
        CacheManager.getInstance().log(3, tag, content, throwable);
    }

    public static void debugTrace(String tag, String content, Throwable throwable) {
        CacheManager.getInstance().log(3, tag, content, throwable);
    }

    public static void printAll(List<String> logString) {
        CacheManager.getInstance().printAll(logString);
    }

    public static void debugText(String tag, String content) {
        CacheManager.getInstance().log(3, tag, content, null);
    }

    public static void debugArray(String tag, int[] params) {
        // Null arrays or arrays shorter than two are dropped without logging; elements after index
        // 1 are ignored, so {4, 7, 9} logs only 4 and 7 between decoded labels.
        if (params != null && params.length >= 2) {
            CacheManager.getInstance().log(3, tag, ORIM.decrypt(new byte[]{}, 111) + params[0] + StringDecoder.decrypt(new byte[]{}, 59) + params[1], null);
        }
    }

    public static void debugError(String tag, String errorMsg, Throwable throwable) {
        CacheManager.getInstance().log(3, tag, errorMsg, throwable);
    }
}
