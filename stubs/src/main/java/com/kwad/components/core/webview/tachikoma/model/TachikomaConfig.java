package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaConfig: the fields its in-tree parser
// (core.json.parser.TachikomaConfigConverter) reads and writes.
public class TachikomaConfig extends ResponseModel {
    public int configVersion;
}
