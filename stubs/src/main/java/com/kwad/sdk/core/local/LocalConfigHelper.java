package com.kwad.sdk.core.local;

import com.kwad.sdk.utils.PreferenceUtils;

// Stand-in for the Kuaishou ad SDK's LocalConfigHelper: whether ads are cached on the device, and the cache
// entries saved (by key, with their type) in the SDK's preferences.
public final class LocalConfigHelper {
    private static final String PREFS = "ksadsdk_local_ad";

    public static boolean isLocalAdEnabled() {
        return PreferenceUtils.getBoolean(PREFS, "enabled", true);
    }

    public static void saveCache(String key, String type) {
        PreferenceUtils.putString(PREFS, key, type);
    }
}
