package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's AdLogReportParams: a report message about the ad-log retry queue.
public class AdLogReportParams extends CommercialEvent<AdLogReportParams> {
    public boolean filterOnly;
    public int maxPendingSize;
    public String reason;
    public long duration;
    public int scene;
    public int count;
    public int retryCount;
    public int action;
    public int type;

    public static AdLogReportParams create() {
        return new AdLogReportParams();
    }

    public AdLogReportParams setFilterOnly(boolean filterOnly) {
        this.filterOnly = filterOnly;
        return this;
    }

    public AdLogReportParams setMaxPendingSize(int maxPendingSize) {
        this.maxPendingSize = maxPendingSize;
        return this;
    }

    public AdLogReportParams setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public AdLogReportParams setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdLogReportParams setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdLogReportParams setCount(int count) {
        this.count = count;
        return this;
    }

    public AdLogReportParams setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogReportParams setAction(int action) {
        this.action = action;
        return this;
    }

    public AdLogReportParams setType(int type) {
        this.type = type;
        return this;
    }
}
