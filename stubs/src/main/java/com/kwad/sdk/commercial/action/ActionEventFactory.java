package com.kwad.sdk.commercial.action;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's ActionEventFactory: a report message.
public class ActionEventFactory extends CommercialEvent<ActionEventFactory> {
    public int installFrom;
    public int installWay;
    public long duration;
    public int stage;
    public int status;
    public String url;
    public String downloadId;
    public String filePath;
    public String extraMsg;
    public long fileSize;
    public long downloadTime;
    public long costTime;
    public int retryCount;

    public static ActionEventFactory create() {
        return new ActionEventFactory();
    }

    /** The ad this stage event is about. */
    public ActionEventFactory bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return setAdTemplate(adTemplate); }

    public ActionEventFactory setInstallFrom(int installFrom) {
        this.installFrom = installFrom;
        return this;
    }

    public ActionEventFactory setInstallWay(int installWay) {
        this.installWay = installWay;
        return this;
    }

    public ActionEventFactory setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ActionEventFactory setStage(int stage) {
        this.stage = stage;
        return this;
    }
}
