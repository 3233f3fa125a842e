package com.kwad.sdk.core.webview.client;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.webview.cache.PreloadManager;

// Stand-in for the Kuaishou ad SDK's base web view client: with hybrid loading on, a page's resources
// are answered from the preloaded web packages (PreloadManager) when they hold them.
public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad = true;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (needHybridLoad && request != null && request.getUrl() != null) {
            WebResourceResponse response = PreloadManager.getInstance()
                    .shouldInterceptRequest(request.getUrl().toString(), view == null ? "" : view.getUrl());
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
