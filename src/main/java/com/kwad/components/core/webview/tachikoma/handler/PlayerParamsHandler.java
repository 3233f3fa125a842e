/*
 * Parses the JSON of each JS call into PlayerParams and passes them to handleParams. handleParams
 * is empty here and is for subclasses to override, since getKey, onDestroy and handleJsCall are
 * final.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PlayerParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerParamsHandler implements WebHandler {

    public void handleParams(PlayerParams playerParams) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 156);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        PlayerParams playerParams = new PlayerParams();
        try {
            // Malformed JSON is printed and handleParams is not called. In every case the callback
            // is never answered.
            playerParams.parseJson(new JSONObject(str));
            handleParams(playerParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
