package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsWebViewHandler: the page reports an ad action; it is logged for the
// card's ad with the parameters a subclass fills in, and the result is told to onLogReport.
public class JsWebViewHandler implements WebHandler {
    private final WebCardContext context;

    public JsWebViewHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "webAction";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        WebAction action = new WebAction();
        try {
            action.parseJson(new JSONObject(data));
        } catch (Exception ignored) {
        }
        handleWebAction(action);
        callback.onSuccess(null);
    }

    public void handleWebAction(WebAction action) {
        AdTemplate adTemplate = context == null ? null : context.getAdTemplate();
        AdLogParamsBuilder params = new AdLogParamsBuilder().setActionType(action.getActionType());
        fillLogParams(params);
        AdLogReporter.report(adTemplate, action.getActionType());
        onLogReport(adTemplate != null, adTemplate, null, params);
    }

    public void fillLogParams(AdLogParamsBuilder params) {
    }

    public void onLogReport(boolean success, AdTemplate adTemplate, JSONObject result, AdLogParamsBuilder params) {
    }

    @Override
    public void onDestroy() {
    }

    /** An ad action a page reports: its type and payload. */
    public static class WebAction extends ResponseModel {
        public int actionType;
        public String payload;

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }
}
