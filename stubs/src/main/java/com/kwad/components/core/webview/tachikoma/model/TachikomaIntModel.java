package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma int value.
public class TachikomaIntModel extends ResponseModel {
    public int value;
}
