package com.kwad.sdk.commercial.stage;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialStatus: a report message.
public class CommercialStatus extends CommercialEvent<CommercialStatus> {
    public int stage;
    public String message;
    public int status;
    public String url;
    public String detail;
    public String extra;

    public static CommercialStatus create() {
        return new CommercialStatus();
    }

    public CommercialStatus setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommercialStatus setStage(int stage) {
        this.stage = stage;
        return this;
    }
}
