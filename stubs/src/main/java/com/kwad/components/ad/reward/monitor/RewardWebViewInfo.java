package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardWebViewInfo: the fields its in-tree parser
// (core.json.parser.RewardWebViewInfoJsonParser) reads and writes.
public class RewardWebViewInfo extends ResponseModel {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
