package com.kwad.components.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the Kuaishou ad SDK's JS bridge of a web card: the page calls callAdBridge(action, data,
// callback); the handler registered under that action (its key) takes the call, and its answer is handed to
// the page's callback function. An extra handler serves an action no main handler has.
public class JsBridge {
    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WebHandler> handlers = new LinkedHashMap<>();
    private final Map<String, WebHandler> extraHandlers = new LinkedHashMap<>();
    private boolean destroyed;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(WebHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void registerExtraHandler(WebHandler handler) {
        extraHandlers.put(handler.getKey(), handler);
    }

    @JavascriptInterface
    public void callAdBridge(final String action, final String data, final String callbackName) {
        main.post(() -> dispatch(action, data, callbackName));
    }

    void dispatch(String action, String data, String callbackName) {
        if (destroyed) {
            return;
        }
        WebHandler handler = handlers.get(action);
        if (handler == null) {
            handler = extraHandlers.get(action);
        }
        Callback callback = new Callback(callbackName);
        if (handler == null) {
            callback.onError(-1, "no handler: " + action);
            return;
        }
        handler.handleJsCall(data, callback);
    }

    public void destroy() {
        destroyed = true;
        for (WebHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        for (WebHandler handler : extraHandlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        extraHandlers.clear();
    }

    private final class Callback implements HandlerCallback {
        private final String name;

        Callback(String name) {
            this.name = name;
        }

        @Override
        public void onSuccess(JsonModel data) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("result", 1);
                answer.put("data", data == null ? null : data.toJson());
            } catch (Exception ignored) {
            }
            answer(answer);
        }

        @Override
        public void onError(int code, String message) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("result", code);
                answer.put("error_msg", message);
            } catch (Exception ignored) {
            }
            answer(answer);
        }

        private void answer(JSONObject answer) {
            if (destroyed || name == null || name.isEmpty() || webView == null) {
                return;
            }
            final String script = "javascript:" + name + "(" + JSONObject.quote(answer.toString()) + ")";
            main.post(() -> webView.evaluateJavascript(script, null));
        }
    }
}
