package com.kwad.sdk.utils;

import com.kwad.sdk.core.config.ConfigManager2;

// Stand-in for the Kuaishou ad SDK's FeatureUtils: whether the template features are on (the template switch).
public final class FeatureUtils {
    public static boolean isFeatureEnabled() {
        return ConfigManager2.isTkSwitchOn();
    }
}
