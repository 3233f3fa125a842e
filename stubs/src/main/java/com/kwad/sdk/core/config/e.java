package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

// Stand-in for the Kuaishou ad SDK's config reader under its short name e: a switch's value (a) and where
// the template engine's native library is downloaded from, for 64-bit (Ej) and 32-bit (Ei) ARM devices
// (unset, so the loader's own addresses are used).
public final class e {
    private static final StringConfigItem TK_SO_URL_ARM64 = new StringConfigItem("tkSoUrlArm64", "");
    private static final StringConfigItem TK_SO_URL_ARM = new StringConfigItem("tkSoUrlArm", "");

    public static boolean a(BooleanConfigItem item) {
        return ConfigManager2.isEnabled(item);
    }

    public static String Ej() {
        return TK_SO_URL_ARM64.getValue();
    }

    public static String Ei() {
        return TK_SO_URL_ARM.getValue();
    }
}
