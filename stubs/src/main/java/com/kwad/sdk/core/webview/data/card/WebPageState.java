package com.kwad.sdk.core.webview.data.card;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's web page state of a card page.
public class WebPageState extends ResponseModel {
    public int pageType;
    public String pageContent;
    public JsRect jsRect;
}
