package com.kwad.components.core.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's ReportManager: how long an ad load took, sent as a commercial log.
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void reportLoadDuration(AdTemplate adTemplate, long durationMs) {
        CommercialReporter.report(ReportBuilder.create().setCategory("ad_load").setRatio(1.0d)
                .setTags("load_duration", String.valueOf(durationMs)).setInfo(adTemplate));
    }
}
