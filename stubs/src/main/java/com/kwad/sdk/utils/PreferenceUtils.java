package com.kwad.sdk.utils;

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
}
