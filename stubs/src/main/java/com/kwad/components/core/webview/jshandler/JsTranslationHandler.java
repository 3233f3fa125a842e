package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsTranslationHandler: the page asks to move its card, handed to the listener.
public class JsTranslationHandler implements WebHandler {
    private TranslationListener listener;

    public JsTranslationHandler(WebCardContext context, TranslationListener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "translation";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        TranslationInfo info = new TranslationInfo();
        try {
            info.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onTranslation(info);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static class TranslationListener {
        public void onTranslation(TranslationInfo info) {
        }
    }

    public static class TranslationInfo extends ResponseModel {
        public float height;
        public float bottomMargin;
    }
}
