package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SmallAppInfo: the fields its in-tree parser
// (core.json.parser.SmallAppInfoParser) reads and writes.
public class SmallAppInfo extends ResponseModel {
    public int status;
    public String url;
    public String appId;
    public String pagePath;
    public String sceneId;
    public String extraData;
    public String errorMessage;
}
