package com.kwad.components.core.animation;

import com.kwad.sdk.internal.api.SceneImpl;

// Stand-in for the Kuaishou ad SDK's LoadSwitchManager: the server's switches over how a scene's ads load
// (keyed by the load's kind). The server is not rebuilt, so every switch is off (mode 0).
public final class LoadSwitchManager {
    private static final LoadSwitchManager INSTANCE = new LoadSwitchManager();

    public static LoadSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn(SceneImpl scene, String kind) {
        return false;
    }

    public int getSwitchMode() {
        return 0;
    }
}
