package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdTaskRequestParams: the fields its in-tree parser
// (core.json.parser.AdRequestParamsParser) reads and writes.
public class AdTaskRequestParams extends ResponseModel {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTime;
}
