package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdStatusInfo2: the fields its in-tree parser
// (core.json.parser.AdStatusInfoParser2) reads and writes.
public class AdStatusInfo2 extends ResponseModel {
    public int code;
    public String message;
    public int count;
    public int limit;
    public long startTime;
    public long endTime;
}
