package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's TkUpdateCountHandler: a template tells that a count went up.
public class TkUpdateCountHandler implements WebHandler {
    private Listener listener;

    public TkUpdateCountHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return "updateCount";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        if (listener != null) {
            listener.onUpdate();
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static class Listener {
        public void onUpdate() {
        }
    }
}
