/*
 * Reads and writes the loadState integer of a WebPageState as a JSONObject, through JsonParser
 * methods that cast the model and delegate to static helpers. Unlike the zero-skipping writers, it
 * always writes loadState, so a 0 value is still present in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.WebPageState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebPageStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((WebPageState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((WebPageState) jsonModel, jSONObject);
    }

    private static void readFromJson(WebPageState webPageState, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback for a missing or non-numeric key is parsed from a second decoded string
            // on every call, even when the key exists. new Integer(String) throws
            // NumberFormatException if that string is not a decimal integer.
            webPageState.loadState = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 38), new Integer(StringDecoder.decode(new byte[]{}, 206)).intValue());
        }
    }

    private static JSONObject writeToJson(WebPageState webPageState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written without a default check, so a reader always finds this key whatever the state
        // value.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 28), webPageState.loadState);
        return jSONObject;
    }
}
