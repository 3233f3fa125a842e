package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JS handler base: keeps the callback of the page's last call and sends
// data to the page through it.
public abstract class BaseHandler implements WebHandler {
    private HandlerCallback callback;

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        this.callback = callback;
    }

    public void send(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public void sendToJs(JsonModel data) {
        send(data);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
