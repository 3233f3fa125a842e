package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsPageStateHandler: answers the page with the size of its web view.
public class JsPageStateHandler implements WebHandler {
    private final WebCardContext context;

    public JsPageStateHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "pageState";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        PageSizeParams size = new PageSizeParams();
        if (context.webView != null) {
            size.width = context.webView.getWidth();
            size.height = context.webView.getHeight();
        }
        callback.onSuccess(size);
    }

    @Override
    public void onDestroy() {
    }

    public static class PageSizeParams extends ResponseModel {
        public int width;
        public int height;
    }

    public static class LayoutSize extends ResponseModel {
        public int width;
        public int height;
    }
}
