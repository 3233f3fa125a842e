/*
 * Converts a KeyValueInfo, made of a string key and an int value, to and from a JSONObject. The
 * public JsonParser methods cast the JsonModel and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class KeyValueInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((KeyValueInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((KeyValueInfo) model, json);
    }

    private static void parseJson(KeyValueInfo info, JSONObject json) {
        if (json == null)
            return;
        info.key = json.optString(ORIM.decrypt(new byte[]{}, 250));
        // A JSON null read through optString arrives as "null" and is reset to "", the same value
        // toJson skips.
        if (JSONObject.NULL.toString().equals(info.key))
            info.key = "";
        info.value = json.optInt(ORIM.decrypt(new byte[]{}, 96));
    }

    private static JSONObject toJson(KeyValueInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if ((info.key != null) && (!info.key.equals("")))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), info.key);
        // A zero value is omitted, so key "" with value 0 produces an empty object.
        if (info.value != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), info.value);
        return json;
    }
}
