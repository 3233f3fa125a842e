package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebPageParams: the fields its in-tree parser
// (core.json.parser.WebPageParamsParser) reads and writes.
public class WebPageParams extends ResponseModel {
    public String url;
    public String title;
    public String params;
}
