package com.kwad.components.core.report.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ResultInfo: the fields its in-tree parser (core.json.parser.ResultInfoParser2)
// reads and writes.
public class ResultInfo extends ResponseModel {
    public String name;
    public long startTime;
    public long endTime;
    public long interval;
    public String extra;
}
