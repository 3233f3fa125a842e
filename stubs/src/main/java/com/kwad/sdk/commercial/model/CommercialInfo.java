package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's CommercialInfo: the fields its in-tree parser
// (core.json.parser.CommercialInfoJsonConverter) reads and writes.
public class CommercialInfo extends ResponseModel {
    public String name;
    public String version;
    public String packageName;
    public String url;
}
