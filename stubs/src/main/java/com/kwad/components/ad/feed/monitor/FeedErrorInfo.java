package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's FeedErrorInfo: the fields its in-tree parser
// (core.json.parser.FeedErrorInfoParser) reads and writes.
public class FeedErrorInfo extends ResponseModel {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
