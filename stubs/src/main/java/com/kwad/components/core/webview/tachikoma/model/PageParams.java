package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma page action (PageParams).
public class PageParams extends ResponseModel {
    public String pageName;
    public int actionType;
    public int pageStyle;
    public String extraData;
}
