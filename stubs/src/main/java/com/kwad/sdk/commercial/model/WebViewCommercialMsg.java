package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.ResponseModel;
import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's WebViewCommercialMsg: the fields its in-tree parser
// (core.json.parser.WebViewCommercialMsgParser) reads and writes.
public class WebViewCommercialMsg extends ResponseModel {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
