package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsHandlerRegistry: a template JS bridge whose callers add handlers by register.
public class JsHandlerRegistry extends TkBridge {
    public void register(WebHandler handler) {
        registerJsHandler(handler);
    }
}
