package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdBid: the fields its in-tree parser (core.json.parser.AdBidParser) reads and
// writes.
public class AdBid extends ResponseModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
