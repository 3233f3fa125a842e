package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;
import org.json.JSONArray;

// Stand-in for the Kuaishou ad SDK's AdRequestParams: the fields its in-tree parser
// (core.json.parser.RequestJsonConverter) reads and writes.
public class AdRequestParams extends ResponseModel {
    public String primaryId;
    public String label;
    public String tag;
    public String source;
    public String secondaryId;
    public String channel;
    public String origin;
    public String handle;
    public int mode;
    public int level;
    public String area;
    public String variant;
    public int status;
    public int kind;
    public int flags;
    public int rank;
    public String note;
    public String caption;
    public String detail;
    public int option;
    public String extra;
    public String reference;
    public String profile;
    public String remark;
    public JSONArray entries;
    public String summary;
    public String uaid;
    public String marker;
    public int state;
    public String scope;
    public String setting;
    public String payload;
    public long stamp;
    public String descriptor;
    public String suffix;
}
