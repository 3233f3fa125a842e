package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;

// Stand-in for the Kuaishou ad SDK's request report service: a request's report is sent with the
// commercial reports (category "request", or "request_timing" for a finished one's times).
public class ReportService {
    public void report(ReportInfo info) {
        CommercialReporter.report(ReportBuilder.create().setCategory("request").setMessage(info));
    }

    public void report(TimingReportInfo info) {
        CommercialReporter.report(ReportBuilder.create().setCategory("request_timing").setMessage(info));
    }
}
