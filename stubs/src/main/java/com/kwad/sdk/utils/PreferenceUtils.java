package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for the Kuaishou ad SDK's PreferenceUtils: called members only, on SharedPreferences.
public final class PreferenceUtils {
    private static final String SDK_PREFS = "ksadsdk_prefs";

    public static String getString(String prefName, String key, String defValue) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(prefName);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String prefName, String key, String value) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(prefName);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String prefName, String key, boolean defValue) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(prefName);
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String prefName, String key, boolean value) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(prefName);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static String getExtraInfo() {
        return getString(SDK_PREFS, "extraInfo", "");
    }

    public static long getLastAdPushShowTime() {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(SDK_PREFS);
        return sp == null ? 0 : sp.getLong("lastAdPushShowTime", 0);
    }

    // The SDK's own records, kept in its preferences.
    public static String getDailyCounterJson() {
        return getString(SDK_PREFS, "dailyCounter", "");
    }

    public static void saveDailyCounterJson(Context context, String json) {
        putString(SDK_PREFS, "dailyCounter", json);
    }

    public static String getDailyShowCounterJson() {
        return getString(SDK_PREFS, "dailyShowCounter", "");
    }

    public static void saveDailyShowCounterJson(Context context, String json) {
        putString(SDK_PREFS, "dailyShowCounter", json);
    }

    public static void saveLastPushTime(long time) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(SDK_PREFS);
        if (sp != null) {
            sp.edit().putLong("lastAdPushShowTime", time).apply();
        }
    }

    public static String getDfpId(Context context) {
        return getString(SDK_PREFS, "dfpId", "");
    }

    public static void saveDfpId(Context context, String id) {
        putString(SDK_PREFS, "dfpId", id);
    }

    public static String getEgid(Context context) {
        return getString(SDK_PREFS, "egid", "");
    }

    public static void saveEgid(Context context, String egid) {
        putString(SDK_PREFS, "egid", egid);
    }

    public static long getEgidUpdateTime(Context context) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(SDK_PREFS);
        return sp == null ? 0 : sp.getLong("egidUpdateTime", 0);
    }

    public static void saveEgidUpdateTime(Context context, long time) {
        SharedPreferences sp = PrefsHelper.getSharedPreferences(SDK_PREFS);
        if (sp != null) {
            sp.edit().putLong("egidUpdateTime", time).apply();
        }
    }

    public static String getSavedDeviceId(Context context) {
        return getString(SDK_PREFS, "deviceId", "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        putString(SDK_PREFS, "deviceId", deviceId);
    }
}
