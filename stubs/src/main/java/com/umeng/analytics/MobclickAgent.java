package com.umeng.analytics;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Umeng analytics SDK entry point (com.umeng.analytics.MobclickAgent), which Maven Central does not
 * serve. Sends nothing: it records each call as "name [args]" in {@link #calls}.
 */
public final class MobclickAgent {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private MobclickAgent() {
    }

    static void record(List<String> to, String name, Object... args) {
        to.add(name + " " + Arrays.deepToString(args));
    }

    public static void onResume(Context context) {
        record(calls, "onResume", context);
    }

    public static void onPause(Context context) {
        record(calls, "onPause", context);
    }

    public static void onKillProcess(Context context) {
        record(calls, "onKillProcess", context);
    }

    public static void onEvent(Context context, String eventId) {
        record(calls, "onEvent", eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(calls, "onEventObject", eventId, params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        record(calls, "onEventValue", eventId, params, value);
    }

    public static void onPageStart(String page) {
        record(calls, "onPageStart", page);
    }

    public static void onPageEnd(String page) {
        record(calls, "onPageEnd", page);
    }

    public static void onProfileSignIn(String userId) {
        record(calls, "onProfileSignIn", userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        record(calls, "onProfileSignIn", provider, userId);
    }

    public static void onProfileSignOff() {
        record(calls, "onProfileSignOff");
    }

    public static void setFirstLaunchEvent(Context context, List<String> events) {
        record(calls, "setFirstLaunchEvent", events);
    }
}
