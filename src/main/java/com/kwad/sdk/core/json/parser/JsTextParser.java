/*
 * Moves the one text field of ClipboardHandler.TextParams between the model and a JSONObject keyed
 * by a string decoded at run time. parseJson and toJson cast the model and delegate to the
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.action.ClipboardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsTextParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ClipboardHandler.TextParams) jsonModel, json);
    }

    /**
     * A null JSON object leaves the text untouched. Otherwise a missing key gives "", and a
     * non-string value is turned into its string form by optString.
     */
    private static void readFields(ClipboardHandler.TextParams textParams, JSONObject json) {
        if (json == null) {
            return;
        }
        textParams.text = json.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(textParams.text)) {
            textParams.text = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ClipboardHandler.TextParams) jsonModel, json);
    }

    private static JSONObject writeFields(ClipboardHandler.TextParams textParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = textParams.text;
        // Null and "" are skipped, so only non-empty text produces a key; a missing key reads back
        // as "".
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 244), textParams.text);
        }
        return json;
    }
}
