package com.bytedance.applog.log;

import android.util.Log;

/** Stand-in for the AppLog SDK's logger (not served): lines go to android.util.Log under the tag "AppLog". */
public class LoggerImpl {
    private static final LoggerImpl GLOBAL = new LoggerImpl();
    private static final String TAG = "AppLog";

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public void error(int category, String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public void error(int category, String message, Throwable throwable, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
