package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RequestParams: the fields its in-tree parser
// (core.json.parser.RequestParamsJsonParser) reads and writes.
public class RequestParams extends ResponseModel {
    public String name;
    public String value;
    public int type;
    public int count;
}
