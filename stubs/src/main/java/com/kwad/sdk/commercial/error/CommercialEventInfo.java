package com.kwad.sdk.commercial.error;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's CommercialEventInfo: a report message.
public class CommercialEventInfo extends CommercialEvent<CommercialEventInfo> {
    public String eventMsg;
    public String eventName;
    public String eventValue;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return setAdTemplate(adTemplate);
    }

    public CommercialEventInfo setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
        return this;
    }

    public CommercialEventInfo setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }
}
