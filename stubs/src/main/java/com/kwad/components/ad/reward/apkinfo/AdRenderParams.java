package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdRenderParams: what a card is rendered from, its ad.
public final class AdRenderParams {
    private final AdTemplate adTemplate;

    private AdRenderParams(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static AdRenderParams create(AdTemplate adTemplate) {
        return new AdRenderParams(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
