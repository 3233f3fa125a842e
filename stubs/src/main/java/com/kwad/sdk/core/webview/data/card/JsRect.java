package com.kwad.sdk.core.webview.data.card;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsRect: the fields its in-tree parser (core.json.parser.JsRectParser) reads
// and writes.
public class JsRect extends ResponseModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
