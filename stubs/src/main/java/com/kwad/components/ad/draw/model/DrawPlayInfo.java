package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's DrawPlayInfo: the fields its in-tree parser
// (core.json.parser.DrawPlayInfoJsonParser) reads and writes.
public class DrawPlayInfo extends ResponseModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long playDuration;
}
