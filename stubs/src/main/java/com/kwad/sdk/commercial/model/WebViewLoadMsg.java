package com.kwad.sdk.commercial.model;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's WebViewLoadMsg: a report message.
public class WebViewLoadMsg extends CommercialEvent<WebViewLoadMsg> {
    public String failReason;
    public String interval;
    public String costTime;
    public int state;
    public String url;

    public static WebViewLoadMsg create() {
        return new WebViewLoadMsg();
    }

    public WebViewLoadMsg setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }

    public WebViewLoadMsg setInterval(String interval) {
        this.interval = interval;
        return this;
    }

    public WebViewLoadMsg setCostTime(String costTime) {
        this.costTime = costTime;
        return this;
    }

    public WebViewLoadMsg setState(int state) {
        this.state = state;
        return this;
    }

    public WebViewLoadMsg setUrl(String url) {
        this.url = url;
        return this;
    }
}
