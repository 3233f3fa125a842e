package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.Closeable;
import java.net.HttpURLConnection;

// Stand-in for the Kuaishou ad SDK's utils.IoUtils: called members only (closing, the main thread, URL checks).
public final class IoUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static boolean isInvalidUrl(String url) {
        return StringHelper.isInvalidUrl(url);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static void postOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs the task on the main thread after the delay; the token lets callers remove what they posted. */
    public static void postDelayed(Runnable runnable, Object token, long delayMs) {
        MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMs);
    }

    public static void runDelayed(Runnable runnable, Object token, long delayMs) {
        postDelayed(runnable, token, delayMs);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    public static void removeCallback(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
