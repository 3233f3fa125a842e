package com.kwad.components.ad.nativead;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's NativeAdImpl: a native ad of one ad template.
public class NativeAdImpl implements KsNativeAd, AdTemplateHolder {
    private final AdTemplate adTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    @Override
    public int getECPM() {
        return AdTemplateHelper.getEcpm(adTemplate);
    }
}
