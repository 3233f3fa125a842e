package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ReportHeadInfo: the fields its in-tree parser
// (core.json.parser.ReportHeadParser) reads and writes.
public class ReportHeadInfo extends ResponseModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int adType;
    public String source;
}
