package com.kwad.sdk.core.log;

import android.util.Log;

// Stand-in for the Kuaishou ad SDK's log facade: tagged lines to android.util.Log.
public class Logger2 {
    protected Logger2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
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
