/*
 * Parses the JSON params of each script call into a TachikomaPageState and hands it to the
 * registered DataListener. The listener is set with setListener and cleared in onDestroy, after
 * which parsed data is dropped.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import com.zc.dc.O0000;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataJsHandler implements WebHandler {

    private DataListener listener;

    public final void setListener(final DataListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 126);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        // The state is built and parsed even when no listener is set, so malformed JSON is still
        // printed.
        TachikomaPageState state = new TachikomaPageState();
        try {
            state.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onDataReceived(state);
            }
        } catch (JSONException e) {
            // Invalid JSON skips the listener entirely; the callback is never answered.
            e.printStackTrace();
        }
    }

    public interface DataListener {
        void onDataReceived(TachikomaPageState pageState);
    }
}
