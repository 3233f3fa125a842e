/*
 * Passes JS status calls to a TemplateListener: the JSON of each call is parsed into StatusParams
 * and handed to the listener set through setListener. With no listener the call is ignored without
 * parsing. onDestroy clears the listener, so calls after that are ignored too.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.StatusParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListenerHandler implements WebHandler {
    private TemplateListener listener;

    public interface TemplateListener {
        void onTemplate(StatusParams statusParams);
    }

    public final void setListener(TemplateListener templateListener) {
        this.listener = templateListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 176);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        if (this.listener != null) {
            StatusParams statusParams = new StatusParams();
            try {
                // On malformed JSON the exception is printed and the listener is not called; the
                // callback is never used in either case.
                statusParams.parseJson(new JSONObject(str));
                this.listener.onTemplate(statusParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
