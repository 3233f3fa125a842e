package com.kwad.sdk.core.webview.handler;

import com.kwad.sdk.core.JsonModel;

// Stand-in for the Kuaishou ad SDK's JS-bridge handler callback: the answer to a page's call, or an error.
public interface HandlerCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String message);
}
