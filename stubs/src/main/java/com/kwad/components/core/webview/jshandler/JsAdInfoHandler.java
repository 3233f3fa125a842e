package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsAdInfoHandler: answers the page with the card's ad.
public class JsAdInfoHandler implements WebHandler {
    private final WebCardContext context;

    public JsAdInfoHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "adInfo";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        callback.onSuccess(context.getAdTemplate());
    }

    @Override
    public void onDestroy() {
    }
}
