package com.kwad.components.core.scene;

// Stand-in for the Kuaishou ad SDK's SceneType: how a scene's ads were loaded.
public final class SceneType {
    public static final int AGGREGATION = 1;
    public static final int SINGLE = 2;

    private SceneType() {
    }
}
