package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma status message (StatusParams).
public class StatusParams extends ResponseModel {
    public String message;
}
