package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma state.
public class TachikomaState extends ResponseModel {
    public int value;
    public boolean enabled;
}
