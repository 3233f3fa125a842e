package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

// Stand-in for the Kuaishou ad SDK's InterstitialReporter: an interstitial's clicks and visibility, sent as
// commercial logs of the interstitial business.
public final class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportClick(AdTemplate adTemplate, long entry, int type) {
        report("click", entry + ":" + type, adTemplate);
    }

    public void reportVisibleState(AdTemplate adTemplate, int state) {
        report("visible_state", String.valueOf(state), adTemplate);
    }

    static void report(String event, String detail, AdTemplate adTemplate) {
        CommercialReporter.report(ReportBuilder.create().setCategory("ad_interstitial").setRatio(1.0d)
                .setTags(event, detail).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(adTemplate));
    }
}
