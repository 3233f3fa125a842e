package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's FeedWebViewInfo: the fields its in-tree parser
// (core.json.parser.FeedWebViewInfoParser) reads and writes.
public class FeedWebViewInfo extends ResponseModel {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
