package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdLogDetail: the fields its in-tree parser (core.json.parser.AdLogDetailJson)
// reads and writes.
public class AdLogDetail extends ResponseModel {
    public int status;
    public String message;
    public int errorCode;
    public int sourceType;
    public int retryCount;
}
