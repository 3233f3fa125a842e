package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ActivityInfo: the fields its in-tree parser
// (core.json.parser.ActivityInfoParser) reads and writes.
public class ActivityInfo extends ResponseModel {
    public int actTypeId;
    public int sceneTypeId;
}
