package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.bridge.listener.CardDataListener;

// Stand-in for the Kuaishou ad SDK's JsDownloadHandler: the page starts the ad's download; its card data
// goes to the listener.
public class JsDownloadHandler extends CardDataHandlerBase {
    private final ApkDownloadHelper helper;

    public JsDownloadHandler(WebCardContext context, ApkDownloadHelper helper, CardDataListener listener) {
        super(context, listener);
        this.helper = helper;
    }

    @Override
    public String getKey() {
        return "download";
    }
}
