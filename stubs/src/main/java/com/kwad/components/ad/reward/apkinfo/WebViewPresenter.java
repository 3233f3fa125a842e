package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.data.event.WebViewEventListener;

// Stand-in for the Kuaishou ad SDK's web version of the side app-info area: as H5Presenter, its native view
// shows instead.
public class WebViewPresenter extends H5Presenter {
    public WebViewPresenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper helper,
            WebViewEventListener listener) {
        super(webView, nativeContainer, helper, listener);
    }
}
