package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SplashWebMonitorInfo: the fields its in-tree parser
// (core.json.parser.SplashWebMonitorParser) reads and writes.
public class SplashWebMonitorInfo extends ResponseModel {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
