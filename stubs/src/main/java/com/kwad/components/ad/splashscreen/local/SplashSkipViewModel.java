package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SplashSkipViewModel: the fields its in-tree parser
// (core.json.parser.SplashSkipParser) reads and writes.
public class SplashSkipViewModel extends ResponseModel {
    public int skipSecond;
}
