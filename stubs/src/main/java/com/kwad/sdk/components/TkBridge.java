package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the Kuaishou ad SDK's template JS bridge: the handlers a template calls, by key; call()
// hands a template's call to its handler.
public class TkBridge {
    private final Map<String, WebHandler> handlers = new LinkedHashMap<>();

    public void registerJsHandler(WebHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public boolean call(String key, String data, HandlerCallback callback) {
        WebHandler handler = handlers.get(key);
        if (handler == null) {
            return false;
        }
        handler.handleJsCall(data, callback);
        return true;
    }
}
