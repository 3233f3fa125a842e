package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsNavigationHandler: the page asks for the ad's landing page.
public class JsNavigationHandler implements WebHandler {
    private final WebCardContext context;

    public JsNavigationHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "navigation";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        if (context.webView != null) {
            AdWebViewActivityProxy.launch(context.webView.getContext(), context.getAdTemplate());
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
