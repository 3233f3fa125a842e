package com.kwad.sdk.core.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;

// Stand-in for the Kuaishou ad SDK's report manager: an action is sent with the commercial reports,
// under its number.
public final class ReportManager {
    public static void report(ReportAction action) {
        CommercialReporter.report(ReportBuilder.create().setCategory(String.valueOf(action.actionId)).setMessage(action));
    }
}
