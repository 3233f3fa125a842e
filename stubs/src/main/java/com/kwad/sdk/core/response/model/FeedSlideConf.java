package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's FeedSlideConf: the fields its in-tree parser
// (core.json.parser.FeedSlideConfParser) reads and writes.
public class FeedSlideConf extends ResponseModel {
    public int maxRange;
    public int minRange;
}
