/*
 * Maps a DispatchParams to and from a JSONObject through its int state and its visible and paused
 * flags. The public parseJson and toJson cast the generic JsonModel to DispatchParams and hand off
 * to private static helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.DispatchParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((DispatchParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((DispatchParams) jsonModel, jsonObject);
    }

    private static void parseFromJson(DispatchParams dispatchParams, JSONObject jsonObject) {
        // A null source is a no-op, so the model keeps whatever values it already held.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 and optBoolean false for an absent or unconvertible key, so missing
        // entries overwrite the fields with those defaults.
        dispatchParams.state = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 153));
        dispatchParams.visible = jsonObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 48));
        dispatchParams.paused = jsonObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 253));
    }

    private static JSONObject toJson(DispatchParams dispatchParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target gets a fresh object, so callers may pass null and must use the
            // returned object.
            jsonObject = new JSONObject();
        }
        // Only non-default values are written: a state of 0 or a false flag adds no key.
        if (dispatchParams.state != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 193), dispatchParams.state);
        }
        if (dispatchParams.visible) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 106), dispatchParams.visible);
        }
        if (dispatchParams.paused) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt(new byte[]{}, 140), dispatchParams.paused);
        }
        return jsonObject;
    }
}
