package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SplashLocalInfo: the fields its in-tree parser
// (core.json.parser.SplashLocalInfoParser) reads and writes.
public class SplashLocalInfo extends ResponseModel {
    public long timestamp;
    public int count;
}
