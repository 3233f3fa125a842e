package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebViewState: the fields its in-tree parser
// (core.json.parser.WebViewStateJsonParser) reads and writes.
public class WebViewState extends ResponseModel {
    public String name;
    public String data;
    public int type;
    public String extra;
}
