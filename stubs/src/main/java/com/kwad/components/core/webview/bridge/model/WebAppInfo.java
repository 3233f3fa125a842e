package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebAppInfo: the fields its in-tree parser
// (core.json.parser.WebAppInfoJsonConverter) reads and writes.
public class WebAppInfo extends ResponseModel {
    public String url;
    public String packageName;
}
