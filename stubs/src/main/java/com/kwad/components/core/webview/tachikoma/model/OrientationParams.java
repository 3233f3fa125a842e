package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma orientation value (OrientationParams).
public class OrientationParams extends ResponseModel {
    public int orientation;
    public boolean enabled;
}
