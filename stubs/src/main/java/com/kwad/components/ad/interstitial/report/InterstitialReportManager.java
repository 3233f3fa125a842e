package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's InterstitialReportManager: an interstitial's video preload, as
// InterstitialReporter sends it.
public final class InterstitialReportManager {
    private static final InterstitialReportManager INSTANCE = new InterstitialReportManager();

    public static InterstitialReportManager getInstance() {
        return INSTANCE;
    }

    public void reportPreloadStart(AdTemplate adTemplate) {
        InterstitialReporter.report("preload_start", "", adTemplate);
    }

    public void reportPreloadFailed(AdTemplate adTemplate, String msg) {
        InterstitialReporter.report("preload_failed", String.valueOf(msg), adTemplate);
    }
}
