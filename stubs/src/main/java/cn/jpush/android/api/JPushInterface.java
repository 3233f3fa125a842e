package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for JPush's JPushInterface (JPush SDK, not rebuilt): there is no push server, so the registration id
 * stays empty and wake-up reports go nowhere: they are only recorded ({@link #WAKE_REPORTS}, the wake type of each).
 */
public final class JPushInterface {
    /** The wake type of each wake-up report, in order. */
    public static final List<Integer> WAKE_REPORTS = new CopyOnWriteArrayList<>();
    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Always empty in this stub; JPush gives the id its server assigned once registration
     * completes.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportWakedData(Context context, Bundle extras, int wakeType) {
        WAKE_REPORTS.add(wakeType);
    }
}
