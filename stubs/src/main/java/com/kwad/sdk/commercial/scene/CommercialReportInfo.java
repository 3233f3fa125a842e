package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialReportInfo: a report message.
public class CommercialReportInfo extends CommercialEvent<CommercialReportInfo> {
    public String servingIds;
    public int type;
    public boolean success;
    public int adNum;
    public String cacheIds;
    public String eventName;
    public String methodName;
    public boolean enabled;
    public boolean forced;
    public String sourceType;
    public String adSource;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setServingIds(String servingIds) {
        this.servingIds = servingIds;
        return this;
    }

    public CommercialReportInfo setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialReportInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public CommercialReportInfo setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public CommercialReportInfo setCacheIds(String cacheIds) {
        this.cacheIds = cacheIds;
        return this;
    }

    public CommercialReportInfo setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }
}
