package com.kwad.components.core.webview.jshandler;

import android.view.View;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsCardCloseHandler: the page closes its card (the web view is hidden);
// ResultPayload carries an ad result to a page.
public class JsCardCloseHandler implements WebHandler {
    private final WebCardContext context;

    public JsCardCloseHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "cardClose";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        if (context.webView != null) {
            context.webView.setVisibility(View.GONE);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }

    public static class ResultPayload implements JsonModel {
        private final AdResultData data;

        public ResultPayload(AdResultData data) {
            this.data = data;
        }

        @Override
        public void parseJson(JSONObject json) {
            data.parseJson(json);
        }

        @Override
        public JSONObject toJson() {
            return data.toJson();
        }
    }
}
