package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma frame info.
public class TachikomaFrameInfo extends ResponseModel {
    public int frameType;
    public int frame;
}
