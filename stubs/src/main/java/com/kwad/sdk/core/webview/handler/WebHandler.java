package com.kwad.sdk.core.webview.handler;

// Stand-in for the Kuaishou ad SDK's JS-bridge handler: answers the page's calls of one name (its key).
public interface WebHandler {
    String getKey();

    void handle(String data, HandlerCallback callback);

    void onDestroy();
}
