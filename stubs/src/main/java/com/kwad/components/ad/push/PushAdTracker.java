package com.kwad.components.ad.push;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;

// Stand-in for the Kuaishou ad SDK's PushAdTracker: a push ad's showing and closing, sent as commercial logs.
public final class PushAdTracker {
    private static final PushAdTracker INSTANCE = new PushAdTracker();

    public static PushAdTracker getInstance() {
        return INSTANCE;
    }

    public void reportShow() {
        report("show");
    }

    public void reportClose() {
        report("close");
    }

    private static void report(String event) {
        CommercialReporter.report(ReportBuilder.create().setCategory("ad_push").setRatio(1.0d).setTags(event, ""));
    }
}
