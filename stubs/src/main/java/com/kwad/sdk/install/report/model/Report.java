package com.kwad.sdk.install.report.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's Report: the fields its in-tree parser (core.json.parser.ReportParser) reads
// and writes.
public class Report extends ResponseModel {
    public long time;
    public int type;
}
