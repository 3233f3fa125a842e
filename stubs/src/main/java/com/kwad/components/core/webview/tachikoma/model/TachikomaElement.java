package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaElement: the fields its in-tree parser
// (core.json.parser.TachikomaElementJsonParser) reads and writes.
public class TachikomaElement extends ResponseModel {
    public int height;
}
