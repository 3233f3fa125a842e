/*
 * Serializes a WebCloseStatus, an interaction success flag and a close type code, to and from JSON
 * for the JsonParser interface. parseJson and toJson cast the model and delegate to static
 * helpers. Missing keys read as false and 0, and the writer omits exactly those defaults. An
 * object holding only defaults therefore produces no keys, and reading that output gives the same
 * defaults back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusParser implements com.kwad.sdk.core.JsonParser {
    public WebCloseStatusParser() {
    }

    /**
     * A null object leaves both fields as they were.
     */
    private static void readJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or not a boolean, and optInt returns 0.
        webCloseStatus.interactSuccess = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 95));
        webCloseStatus.closeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 60));
    }

    /**
     * Adds to the caller's object when one is given and returns it, so existing keys survive.
     */
    private static JSONObject writeJson(WebCloseStatus webCloseStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. False is left out, since reading an absent key yields false
        // anyway.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 210), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 152), webCloseStatus.closeType);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((WebCloseStatus) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((WebCloseStatus) jsonModel, jsonObject);
    }
}
