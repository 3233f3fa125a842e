package com.kwad.sdk.commercial.model;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's WebViewLoadMsg: a report message.
public class WebViewLoadMsg extends CommercialEvent<WebViewLoadMsg> {
    public String failReason;
    public WebViewLoadMsg setFailReason(String failReason) { this.failReason = failReason; return this; }
    public String interval;
    public WebViewLoadMsg setInterval(String interval) { this.interval = interval; return this; }
    public String costTime;
    public WebViewLoadMsg setCostTime(String costTime) { this.costTime = costTime; return this; }
    public int state;
    public WebViewLoadMsg setState(int state) { this.state = state; return this; }
    public String url;
    public WebViewLoadMsg setUrl(String url) { this.url = url; return this; }
    public static WebViewLoadMsg create() {
        return new WebViewLoadMsg();
    }
}
