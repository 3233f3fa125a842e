package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsParamHandler: a handler whose subclass reads one parameter from the
// page's call; the call is answered with success when the parameter is there.
public abstract class JsParamHandler implements WebHandler {
    public abstract String parseParam(String json);

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        if (parseParam(data) != null) {
            callback.onSuccess(null);
        } else {
            callback.onError(-1, null);
        }
    }

    @Override
    public void onDestroy() {
    }
}
