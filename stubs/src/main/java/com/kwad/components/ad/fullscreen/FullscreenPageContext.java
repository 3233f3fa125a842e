package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's full-screen page context: the page's ad and how it lays out.
public class FullscreenPageContext {
    private final AdTemplate adTemplate;
    /** Whether the common presenter waits for the default presenters. */
    public boolean deferCommonPresenter;

    public FullscreenPageContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getPageAdInfo() {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }

    public boolean isLandscapeAd() {
        return AdTemplateHelper.isLandscape(adTemplate);
    }
}
