package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Volcengine/Pangle AppLog SDK's entry point (attribution and analytics SDK, not rebuilt). It keeps
 * the config it was started with, records the calls it gets ({@link #CALLS}: method and argument) and sends nothing.
 */
public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    /** The calls made, in order. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();
    private static volatile InitConfig config;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        CALLS.add("init " + initConfig.getAid());
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    public static void onResume(Activity activity) {
        CALLS.add("onResume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        CALLS.add("onPause " + activity.getClass().getName());
    }
}
