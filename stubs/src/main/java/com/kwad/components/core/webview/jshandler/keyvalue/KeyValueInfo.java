package com.kwad.components.core.webview.jshandler.keyvalue;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's KeyValueInfo: the fields its in-tree parser
// (core.json.parser.KeyValueJsonParser) reads and writes.
public class KeyValueInfo extends ResponseModel {
    public String key;
    public String value;
}
