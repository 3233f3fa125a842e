package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebResponseExtra: the fields its in-tree parser
// (core.json.parser.StringParamsJsonParser) reads and writes.
public class WebResponseExtra extends ResponseModel {
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
}
