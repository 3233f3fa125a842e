package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush's JPushInterface (JPush SDK, not rebuilt): there is no push server, so the registration id
 * stays empty and wake-up reports go nowhere.
 */
public final class JPushInterface {
    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportWakedData(Context context, Intent intent, int wakeType) {
    }
}
