/*
 * Reads and writes the single displayMode integer of a WebPageConfig as a JSONObject, through
 * JsonParser methods that cast the model and call static helpers. A missing or non-numeric value
 * reads as 0, and a displayMode of 0 is never written, so 0 and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.WebPageConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebPageConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((WebPageConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((WebPageConfig) jsonModel, jSONObject);
    }

    private static void readFromJson(WebPageConfig webPageConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // A null object leaves displayMode unchanged.
            webPageConfig.displayMode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 47));
        }
    }

    private static JSONObject writeToJson(WebPageConfig webPageConfig, JSONObject jSONObject) {
        // Writes into the supplied object or a new one, and returns it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webPageConfig.displayMode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 97), webPageConfig.displayMode);
        }
        return jSONObject;
    }
}
