package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WarmUpReportMessage: the fields its in-tree parser
// (core.json.parser.WarmUpReportMessageParser) reads and writes.
public class WarmUpReportMessage extends ResponseModel {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
