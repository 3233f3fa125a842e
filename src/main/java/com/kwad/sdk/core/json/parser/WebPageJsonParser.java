/*
 * Maps PlayerParams, a url, a title and an enabled flag, to and from a JSONObject. The overridden
 * methods cast the JsonModel and delegate to readFields or writeFields. Strings are read with JSON
 * null turned into "" and written only when non-empty. The flag is written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PlayerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebPageJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PlayerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PlayerParams) jsonModel, jSONObject);
    }

    private static void readFields(PlayerParams playerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playerParams.url = jSONObject.optString(ORIM.decrypt(new byte[]{}, 178));
        // For a JSON null value, optString returns the text "null", which would otherwise be
        // stored as the url. This check maps it to "", as the next one does for title.
        if (JSONObject.NULL.toString().equals(playerParams.url)) {
            playerParams.url = "";
        }
        playerParams.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(playerParams.title)) {
            playerParams.title = "";
        }
        // enabled is false both when the key is missing and when it holds a value that optBoolean
        // cannot read as true or false.
        playerParams.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 104));
    }

    private static JSONObject writeFields(PlayerParams playerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so a PlayerParams with url "" adds no entry
        // rather than an empty one.
        if (!(playerParams.url == null || playerParams.url.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 60), playerParams.url);
        }
        if (!(playerParams.title == null || playerParams.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 227), playerParams.title);
        }
        // A false flag writes nothing, because optBoolean already defaults to false for a missing
        // key.
        if (playerParams.enabled) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 184), playerParams.enabled);
        }
        return jSONObject;
    }
}
