package com.kwad.components.core.scene;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's SceneTemplate: an ad loaded for a scene, with how it was loaded.
public final class SceneTemplate {
    private final AdTemplate adTemplate;
    private final int sceneType;

    public SceneTemplate(AdTemplate adTemplate, int sceneType) {
        this.adTemplate = adTemplate;
        this.sceneType = sceneType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
