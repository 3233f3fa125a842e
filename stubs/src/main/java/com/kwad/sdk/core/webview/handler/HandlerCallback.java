package com.kwad.sdk.core.webview.handler;

import com.kwad.sdk.core.JsonModel;

// Stand-in for the Kuaishou ad SDK's JS-bridge handler callback: the answer to a page's call, or an error.
// Some handlers answer through onResult, another name for onSuccess.
public interface HandlerCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String message);

    default void onResult(JsonModel data) {
        onSuccess(data);
    }
}
