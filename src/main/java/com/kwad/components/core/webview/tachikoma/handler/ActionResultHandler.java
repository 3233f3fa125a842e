/*
 * Bridges a web page message into a native callback: handle parses the message string as JSON into
 * an ActionResult carrying an error code, message and status, then passes it to the registered
 * listener. The listener is set through setListener and cleared by onDestroy. While it is null,
 * messages are dropped without being parsed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionResultHandler implements WebHandler {
    private ActionResultListener listener;

    public final void setListener(ActionResultListener actionResultListener) {
        this.listener = actionResultListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        // The key string is produced by ORIM.decrypt on every call rather than stored in a field.
        return ORIM.decrypt(new byte[]{}, 18);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull HandlerCallback callback) {
        if (this.listener != null) {
            ActionResult actionResult = new ActionResult();
            try {
                // If str is not valid JSON, the constructor throws before parseJson runs.
                // actionResult then keeps its field defaults (errorCode 0, errorMsg null, status
                // 0), and the finally block still delivers it.
                actionResult.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails.
                this.listener.onActionResult(actionResult);
            }
        }
    }

    public static interface ActionResultListener {
        void onActionResult(ActionResult actionResult);
    }

    @KsJson
    public static class ActionResult extends ResponseModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
