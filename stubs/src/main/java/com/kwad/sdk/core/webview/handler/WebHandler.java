package com.kwad.sdk.core.webview.handler;

// Stand-in for the Kuaishou ad SDK's JS-bridge handler: answers the page's calls of one name (its key).
// The handlers of the tree take a call under one of four names (setCallback passes the page's data as its
// first argument); each name hands on to the next, so a handler overrides one of them and the bridge calls
// handleJsCall.
public interface WebHandler {
    String getKey();

    default void handleJsCall(String data, HandlerCallback callback) {
        handle(data, callback);
    }

    default void handle(String data, HandlerCallback callback) {
        handleJsonMessage(data, callback);
    }

    default void handleJsonMessage(String data, HandlerCallback callback) {
        setCallback(data, callback);
    }

    default void setCallback(String data, HandlerCallback callback) {
        handleJsCall(data, callback);
    }

    void onDestroy();
}
