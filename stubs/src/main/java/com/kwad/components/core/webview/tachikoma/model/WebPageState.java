package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebPageState: the fields its in-tree parser
// (core.json.parser.WebPageStateJsonParser) reads and writes.
public class WebPageState extends ResponseModel {
    public int loadState;
}
