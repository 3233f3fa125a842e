package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's NativeAdExtraDataImpl: the fields its in-tree parser
// (core.json.parser.NativeAdExtraDataJson) reads and writes.
public class NativeAdExtraDataImpl extends ResponseModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
