package com.kwad.sdk.commercial.model;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's HybridLoadMsg: a report message.
public class HybridLoadMsg extends CommercialEvent<HybridLoadMsg> {
    public int failState;
    public String failReason;
    public String packageUrl;
    public String interval;
    public int loadType;
    public int state;
    public String h5Version;
    public String url;
    public String sceneId;

    public static HybridLoadMsg create() {
        return new HybridLoadMsg();
    }

    public HybridLoadMsg setFailState(int failState) {
        this.failState = failState;
        return this;
    }

    public HybridLoadMsg setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }

    public HybridLoadMsg setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
        return this;
    }

    public HybridLoadMsg setInterval(String interval) {
        this.interval = interval;
        return this;
    }

    public HybridLoadMsg setLoadType(int loadType) {
        this.loadType = loadType;
        return this;
    }

    public HybridLoadMsg setState(int state) {
        this.state = state;
        return this;
    }

    public HybridLoadMsg setH5Version(String h5Version) {
        this.h5Version = h5Version;
        return this;
    }

    public HybridLoadMsg setUrl(String url) {
        this.url = url;
        return this;
    }

    public HybridLoadMsg setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }
}
