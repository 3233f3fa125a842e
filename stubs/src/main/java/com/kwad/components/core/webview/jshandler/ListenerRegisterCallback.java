package com.kwad.components.core.webview.jshandler;

// Stand-in for the Kuaishou ad SDK's ListenerRegisterCallback: told the event a page registers a listener for.
public class ListenerRegisterCallback {
    public void onRegister(JsListenerHandler handler, String eventName) {
    }
}
