package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's PageInfo: the fields its in-tree parser (core.json.parser.PageInfoJsonParser)
// reads and writes.
public class PageInfo extends ResponseModel {
    public int pageType;
}
