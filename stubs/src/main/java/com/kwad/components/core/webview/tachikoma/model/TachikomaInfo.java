package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaInfo: the fields its in-tree parser
// (core.json.parser.TachikomaInfoParser and TachikomaInfoParser2) reads and writes.
public class TachikomaInfo extends ResponseModel {
    public int status;
    public int type;
    public String message;
    public String content;
}
