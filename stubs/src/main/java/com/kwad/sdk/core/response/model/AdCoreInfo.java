package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdCoreInfo: the fields its in-tree parser (core.json.parser.AdCoreInfoParser)
// reads and writes.
public class AdCoreInfo extends ResponseModel {
    public long posId;
    public int adNum;
    public boolean enabled;
    public long timeout;
    public int adStyle;
    public int requestCount;
}
