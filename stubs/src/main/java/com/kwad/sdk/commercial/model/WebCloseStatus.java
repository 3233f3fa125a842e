package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebCloseStatus: how a web card closed.
public class WebCloseStatus extends ResponseModel {
    public boolean interactSuccess;
    public int closeType;
}
