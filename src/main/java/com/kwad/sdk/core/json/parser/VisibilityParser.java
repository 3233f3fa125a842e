/*
 * Moves the single visibility value of a VisibilityChangeHandler.VisibilityData between the model
 * and a JSONObject. parseJson and toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringCodec;

import org.json.JSONObject;

/**
 * Copies the visibility value between a model and JSON; zero is skipped on write.
 */
public final class VisibilityParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        readFromJson((com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.VisibilityData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.VisibilityData) jsonModel, jSONObject);
    }

    private static void readFromJson(com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.VisibilityData data, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 when the key is missing or not numeric, so an empty object reads as
            // visibility 0.
            data.visibility = jSONObject.optInt(StringCodec.decode(new byte[]{}, 16));
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.VisibilityData data, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is left out, so reading the output back still yields 0 through the optInt default;
        // any other value, including a negative one, is written.
        if (data.visibility != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 185), data.visibility);
        }
        return jSONObject;
    }
}
