package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SplashExtraDataImpl: the fields its in-tree parser
// (core.json.parser.SplashExtraDataParser) reads and writes.
public class SplashExtraDataImpl extends ResponseModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
