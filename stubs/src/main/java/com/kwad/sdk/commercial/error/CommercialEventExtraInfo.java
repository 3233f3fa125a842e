package com.kwad.sdk.commercial.error;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialEventExtraInfo: a report message.
public class CommercialEventExtraInfo extends CommercialEvent<CommercialEventExtraInfo> {
    public String errorDetail;
    public String message;
    public String extraKey;
    public String extraValue;

    public static CommercialEventExtraInfo create() {
        return new CommercialEventExtraInfo();
    }

    public CommercialEventExtraInfo setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public CommercialEventExtraInfo setMessage(String message) {
        this.message = message;
        return this;
    }
}
