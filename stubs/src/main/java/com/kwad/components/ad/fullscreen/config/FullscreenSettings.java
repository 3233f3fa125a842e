package com.kwad.components.ad.fullscreen.config;

// Stand-in for the Kuaishou ad SDK's FullscreenSettings: the full-screen ad's settings, from FullscreenConfig.
public final class FullscreenSettings {
    public static int getDailyShowLimit() {
        return FullscreenConfig.showLimitConfig.getValue();
    }
}
