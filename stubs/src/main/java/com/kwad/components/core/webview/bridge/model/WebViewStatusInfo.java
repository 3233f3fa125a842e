package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebViewStatusInfo: the fields its in-tree parser
// (core.json.parser.WebViewStatusJsonParser) reads and writes.
public class WebViewStatusInfo extends ResponseModel {
    public int status;
    public int progress;
}
