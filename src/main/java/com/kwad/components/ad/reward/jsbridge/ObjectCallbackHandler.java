/*
 * Parses the JSON params of each script call into a TachikomaFlagState and passes it to the
 * ObjectListener set through setListener; onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.O0000;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectCallbackHandler
        implements WebHandler {

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 134);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        // With no listener set, the params are not parsed at all, so bad JSON goes unreported.
        if (listener != null) {
            TachikomaFlagState data = new TachikomaFlagState();
            try {
                data.parseJson(new JSONObject(params));
                listener.onResult(data);
            } catch (JSONException e) {
                // On a parse failure the exception is printed and the listener is not called; the
                // callback is never answered in either case.
                e.printStackTrace();
            }
        }
    }

    private ObjectListener listener;


    public final void setListener(final ObjectListener listener) {
        this.listener = listener;
    }

    public interface ObjectListener {
        void onResult(TachikomaFlagState data);
    }
}
