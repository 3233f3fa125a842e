package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.data.event.WebViewEventListener;

// Stand-in for the Kuaishou ad SDK's H5 version of the app-info card. Its page comes from the SDK's server,
// which is not rebuilt: the web view stays hidden and the card's native view shows instead.
public class H5Presenter {
    protected final KsAdWebView webView;
    protected final ViewGroup nativeContainer;
    private H5ClickCallback callback;

    public H5Presenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper helper,
            WebViewEventListener listener) {
        this.webView = webView;
        this.nativeContainer = nativeContainer;
    }

    public void setCallback(H5ClickCallback callback) {
        this.callback = callback;
    }

    public void bindTemplate(AdTemplate adTemplate, AdBaseFrameLayout rootContainer) {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (nativeContainer != null) {
            nativeContainer.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        callback = null;
    }
}
