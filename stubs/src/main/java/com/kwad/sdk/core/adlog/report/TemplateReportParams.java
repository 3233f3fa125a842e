package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's TemplateReportParams: a report message about the ad-log retry queue.
public class TemplateReportParams extends CommercialEvent<TemplateReportParams> {
    public String url;
    public int count;
    public int retryCount;
    public int action;
    public int retry;

    public static TemplateReportParams create() {
        return new TemplateReportParams();
    }

    public TemplateReportParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public TemplateReportParams setCount(int count) {
        this.count = count;
        return this;
    }

    public TemplateReportParams setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TemplateReportParams setAction(int action) {
        this.action = action;
        return this;
    }

    public TemplateReportParams setRetry(int retry) {
        this.retry = retry;
        return this;
    }
}
