package com.kwad.sdk.commercial.step;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's StepEventBuilder: a report message.
public class StepEventBuilder extends CommercialEvent<StepEventBuilder> {
    public int step;
    public int result;
    public String reason;
    public int status;
    public int code;
    public String url;
    public String message;
    public String extra;

    public static StepEventBuilder create() {
        return new StepEventBuilder();
    }

    public StepEventBuilder setResult(int result) {
        this.result = result;
        return this;
    }

    public StepEventBuilder setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public StepEventBuilder setStep(int step) {
        this.step = step;
        return this;
    }
}
