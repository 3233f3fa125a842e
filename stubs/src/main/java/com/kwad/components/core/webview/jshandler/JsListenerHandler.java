package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;

// Stand-in for the Kuaishou ad SDK's JsListenerHandler: a page registers a listener for an event (the call's
// data names it); what is sent afterwards goes to the page, reward statuses among it.
public class JsListenerHandler extends BaseHandler implements RewardStatusHandler {
    private ListenerRegisterCallback callback;

    public JsListenerHandler(ListenerRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getKey() {
        return "registerListener";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback handlerCallback) {
        super.handleJsCall(data, handlerCallback);
        if (callback != null) {
            callback.onRegister(this, data);
        }
    }

    public void sendData(JsonModel data) {
        send(data);
    }

    @Override
    public void notifyRewardStatus(ResponseModel status) {
        send(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
