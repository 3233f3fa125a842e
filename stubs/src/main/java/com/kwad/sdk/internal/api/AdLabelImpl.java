package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdLabelImpl: the fields its in-tree parser
// (core.json.parser.AdLabelJsonParser) reads and writes.
public class AdLabelImpl extends ResponseModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
