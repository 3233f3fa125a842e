package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma web page config.
public class WebPageConfig extends ResponseModel {
    public int taskState;
    public int displayMode;
}
