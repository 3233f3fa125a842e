package com.kwad.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's WebCardContext: what a web card's JS handlers share (its web view,
// the containers it sits in and its ad).
public class WebCardContext {
    public WebView webView;
    public ViewGroup rootContainer;
    public ViewGroup adBaseFrameLayout;
    private AdTemplate adTemplate;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
