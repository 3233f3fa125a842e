package cn.jpush.android.scenarios.api;

import android.content.Context;

/** Stand-in for JPush's JScenarios (JPush SDK, not rebuilt): keeps the callback; init answers it with no scenario. */
public final class JScenarios {
    /** Told of each delivered scenario; this stand-in delivers none. */
    public interface CallBack {
        void onScenario(String scenario);
    }

    private static CallBack callBack;
    private static volatile boolean initialized;

    private JScenarios() {
    }

    public static void setCallBack(Context context, CallBack cb) {
        callBack = cb;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
