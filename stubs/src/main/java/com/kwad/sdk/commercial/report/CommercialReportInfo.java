package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialReportInfo: a report message about an ad's display, status,
// action or detail.
public class CommercialReportInfo extends CommercialEvent<CommercialReportInfo> {
    public int type;
    public int subType;
    public String url;
    public String content;
    public int reason;
    public String extra;
    public int status;
    public int requestType;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialReportInfo setSubType(int subType) {
        this.subType = subType;
        return this;
    }

    public CommercialReportInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public CommercialReportInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public CommercialReportInfo setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public CommercialReportInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public CommercialReportInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
