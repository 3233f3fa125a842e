package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DrawMaterialInfo: the fields its in-tree parser
// (core.json.parser.DrawMaterialJsonParser) reads and writes.
public class DrawMaterialInfo extends ResponseModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long totalTime;
    public int renderType;
    public int displayType;
    public int adStyle;
}
