package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaFlagModel: the fields its in-tree parser
// (core.json.parser.TachikomaFlagParser) reads and writes.
public class TachikomaFlagModel extends ResponseModel {
    public boolean flag;
}
