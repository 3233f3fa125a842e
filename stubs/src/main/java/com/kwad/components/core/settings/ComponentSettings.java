package com.kwad.components.core.settings;

import com.kwad.sdk.core.config.item.BooleanConfigItem;

// Stand-in for the Kuaishou ad SDK's ComponentSettings: whether a download card closes itself once the
// ad's app is installed (a server switch, on by default).
public final class ComponentSettings {
    private static final ComponentSettings INSTANCE = new ComponentSettings();
    private static final BooleanConfigItem AUTO_DISMISS = new BooleanConfigItem("autoDismissOnInstall", true);

    public static ComponentSettings getInstance() {
        return INSTANCE;
    }

    public boolean isAutoDismissSwitchOn() {
        return Boolean.TRUE.equals(AUTO_DISMISS.getValue());
    }
}
