package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsStatusHandler: the page reports its status (1 loaded), which is
// handed to the listener.
public class JsStatusHandler implements WebHandler {
    private StatusListener listener;
    private final String url;

    public JsStatusHandler(StatusListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public String getKey() {
        return "status";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        JsResultStatus status = new JsResultStatus();
        try {
            status.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        if (listener != null) {
            listener.onStatus(status);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    /** Told the page's status; callers override it under one of two names. */
    public interface StatusListener {
        default void onStatus(JsResultStatus status) {
            onStatusChanged(status);
        }

        default void onStatusChanged(JsResultStatus status) {
            onStatus(status);
        }
    }

    public static class JsResultStatus extends ResponseModel {
        public int status;
        public String errorMsg;
    }

    public static class JsHandlerResultInfo extends ResponseModel {
        public int id;
        public int status;
    }

    public static class JsStatusInfo extends ResponseModel {
        public int status;
    }
}
