/*
 * Reads one integer from the JSON params of each script call and passes it to the IntListener
 * given at construction; onDestroy clears the listener, so later calls do nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCallbackHandler
        implements WebHandler {

    public IntCallbackHandler(IntListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return O0000.O0000(new byte[]{}, 13);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(final String params, @NonNull final HandlerCallback callback) {
        if (listener != null) {
            // Starts at 0, so invalid JSON still reaches the listener as 0 after the exception is
            // printed; optInt also yields 0 when the key is missing or not numeric.
            int result = 0;
            try {
                result = new JSONObject(params).optInt(ORIM.O0000(new byte[]{}, 12));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onValue(result);
        }
    }

    private IntListener listener;


    public interface IntListener {
        void onValue(int result);
    }
}
