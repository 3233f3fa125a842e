package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's TkJsBridge: a template JS bridge whose callers add handlers by addHandler.
public class TkJsBridge extends TkBridge {
    public void addHandler(WebHandler handler) {
        registerJsHandler(handler);
    }
}
