package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.bridge.listener.CardDataListener;

// Stand-in for the Kuaishou ad SDK's JsDownloadProgressHandler: the page follows the ad's download (of the
// given style); its card data goes to the listener.
public class JsDownloadProgressHandler extends CardDataHandlerBase {
    private final ApkDownloadHelper helper;
    private final int style;

    public JsDownloadProgressHandler(WebCardContext context, ApkDownloadHelper helper, CardDataListener listener, int style) {
        super(context, listener);
        this.helper = helper;
        this.style = style;
    }

    @Override
    public String getKey() {
        return "downloadProgress";
    }
}
