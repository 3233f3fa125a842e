package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialInfo: a report message.
public class CommercialInfo extends CommercialEvent<CommercialInfo> {
    public String extraData;
    public String adBaseInfo;
    public String link;
    public String uuid;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    public CommercialInfo setExtraData(String extraData) {
        this.extraData = extraData;
        return this;
    }

    public CommercialInfo setAdBaseInfo(String adBaseInfo) {
        this.adBaseInfo = adBaseInfo;
        return this;
    }

    public CommercialInfo setLink(String link) {
        this.link = link;
        return this;
    }

    public CommercialInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
