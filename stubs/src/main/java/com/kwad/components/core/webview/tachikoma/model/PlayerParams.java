package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma player page (PlayerParams).
public class PlayerParams extends ResponseModel {
    public String url;
    public String title;
    public boolean enabled;
}
