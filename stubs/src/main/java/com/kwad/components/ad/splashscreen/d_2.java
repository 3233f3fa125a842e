package com.kwad.components.ad.splashscreen;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's splash interaction text helper (short name d): the interaction view's
// sub text (the ad's action) and its style (the interaction kind it was made for).
public final class d_2 {
    private final AdInfo adInfo;
    private final int kind;

    private d_2(AdInfo adInfo, int kind) {
        this.adInfo = adInfo;
        this.kind = kind;
    }

    public static d_2 a(AdTemplate adTemplate, AdInfo adInfo, ApkDownloadHelper helper, int kind) {
        return new d_2(adInfo, kind);
    }

    public String kP() {
        return AdInfoHelper.getAdActionDescription(adInfo);
    }

    public int kQ() {
        return kind;
    }
}
