package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsLayoutHandler: the page tells its layout type, handed to the listener.
public class JsLayoutHandler implements WebHandler {
    private LayoutListener listener;

    public JsLayoutHandler(LayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "layout";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        WebViewTypeParams params = new WebViewTypeParams();
        try {
            params.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onLayout(params);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static class LayoutListener {
        public void onLayout(WebViewTypeParams params) {
        }
    }

    public static class WebViewTypeParams extends ResponseModel {
        public int type;
        public int count;
    }
}
