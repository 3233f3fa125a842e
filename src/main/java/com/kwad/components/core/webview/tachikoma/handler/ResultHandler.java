/*
 * Delivers JS result calls to a ResultListener as ResultParams. Calls are ignored while no
 * listener is set, and onDestroy clears the listener so calls after destruction are ignored. The
 * callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements WebHandler {
    private ResultListener listener;

    public interface ResultListener {
        void onResult(ResultParams resultParams);
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public final void setListener(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 128);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        if (this.listener != null) {
            ResultParams resultParams = new ResultParams();
            try {
                // If the JSON is bad, the listener gets a freshly built ResultParams that may have
                // no fields parsed into it.
                resultParams.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // the listener is notified even when parsing fails
                this.listener.onResult(resultParams);
            }
        }
    }
}
