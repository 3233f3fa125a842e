/*
 * Converts a StatsPayload to and from JSON: a count integer plus an entries list of KeyValueInfo
 * models, each of which parses its own array element. Parsing starts the list afresh. Writing
 * omits a zero count but always passes the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.KeyValueInfo;
import com.kwad.sdk.report.model.StatsPayload;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreloadExtraJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((StatsPayload) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((StatsPayload) model, jSONObject);
    }

    private static void parseFields(StatsPayload statsPayload, JSONObject jSONObject) {
        // A null object leaves both the count and the existing entries list unchanged.
        if (jSONObject != null) {
            // optInt gives 0 when the key is missing or not numeric.
            statsPayload.count = jSONObject.optInt(ORIM.decrypt(new byte[0], 252));
            statsPayload.entries = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(ORIM.decrypt(new byte[0], 106));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    KeyValueInfo keyValueInfo = new KeyValueInfo();
                    // A non-object element becomes null through optJSONObject but still produces
                    // an entry, so entries holds one item per array slot.
                    keyValueInfo.parseJson(optJSONArray.optJSONObject(i));
                    statsPayload.entries.add(keyValueInfo);
                }
            }
        }
    }

    private static JSONObject writeFields(StatsPayload statsPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int count = statsPayload.count;
        // A zero count is left out, so a payload parsed without the key also serialises without
        // it.
        if (count != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 142), count);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 211), statsPayload.entries);
        return jSONObject;
    }
}
