/*
 * Parses the JSON of each JS call into SettingsParams and hands them to handleParams, which is
 * empty here and is for subclasses to override, as getKey, onDestroy and handleJsCall are final.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.SettingsParams;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsHandler implements WebHandler {

    public void handleParams(SettingsParams settingsParams) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return ORIM.decrypt(new byte[]{}, 182);
    }

    @Override
    public final void handleJsCall(String str, @NonNull HandlerCallback callback) {
        SettingsParams settingsParams = new SettingsParams();
        try {
            // If the JSON is malformed, the exception is printed and handleParams is skipped. No
            // reply ever goes to the callback.
            settingsParams.parseJson(new JSONObject(str));
            handleParams(settingsParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
