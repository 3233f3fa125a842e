package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaDataParam: the fields its in-tree parser
// (core.json.parser.TachikomaDataParamParser) reads and writes.
public class TachikomaDataParam extends ResponseModel {
    public String data;
}
