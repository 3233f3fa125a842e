package com.kwad.sdk.core.log;

import android.util.Log;

// Stand-in for the Kuaishou ad SDK's log facade: tagged lines to android.util.Log.
public class Logger2 {
    private static volatile Printer printer;

    protected Logger2() {
    }

    /** Where an offline log component takes the SDK's lines as well; null for none. */
    public interface Printer {
        void print(int priority, String tag, String msg);
    }

    public static void setLogger(Printer logger) {
        printer = logger;
    }

    private static void copy(int priority, String tag, String msg) {
        Printer current = printer;
        if (current != null) {
            current.print(priority, tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        copy(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        copy(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        copy(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        copy(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable th) {
        Log.e(tag, String.valueOf(msg), th);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void printStackTrace(Throwable th) {
        Log.w("KsAdSDK", th);
    }

    public static void printStackTraceOnly(Throwable th) {
        printStackTrace(th);
    }
}
