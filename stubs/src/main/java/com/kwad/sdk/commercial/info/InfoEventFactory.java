package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's InfoEventFactory: a report message.
public class InfoEventFactory extends CommercialEvent<InfoEventFactory> {
    public int adTkTypeCode;
    public int sdkVersionCode;
    public String value;
    public String key;
    public int status;
    public String url;
    public String requestId;
    public String extraMsg;
    public int retryCount;

    public static InfoEventFactory create() {
        return new InfoEventFactory();
    }

    public InfoEventFactory setAdTkTypeCode(int adTkTypeCode) {
        this.adTkTypeCode = adTkTypeCode;
        return this;
    }

    public InfoEventFactory setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
        return this;
    }

    public InfoEventFactory setValue(String value) {
        this.value = value;
        return this;
    }

    public InfoEventFactory setKey(String key) {
        this.key = key;
        return this;
    }

    public InfoEventFactory setStatus(int status) {
        this.status = status;
        return this;
    }
}
