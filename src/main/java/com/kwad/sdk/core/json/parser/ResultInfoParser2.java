/*
 * Maps a ResultInfo's name, start and end times, interval and extra text between the model and a
 * JSONObject. parseJson and toJson cast the model and pass it to private static helpers. Parsing
 * overwrites the fields in place, and writing drops empty strings and zero times, except interval,
 * which is always written. Key names and the interval default come from ORIM.decrypt and
 * StringDecoder.decode on each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.report.model.ResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ResultInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any model that is not a ResultInfo throws ClassCastException here.
        parseFromJson((ResultInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ResultInfo) jsonModel, jSONObject);
    }

    /**
     * Nothing changes when the object is null. A JSON null, or the literal text "null", for name
     * or extra becomes "".
     */
    private static void parseFromJson(ResultInfo resultInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            resultInfo.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(resultInfo.name)) {
                resultInfo.name = "";
            }
            // optLong gives 0 for a missing or non-numeric value, which matches toJson leaving out
            // zero times.
            resultInfo.startTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 89));
            resultInfo.endTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 234));
            // When the key is missing or unreadable, interval falls back to a default parsed from
            // a decoded string by the Long constructor, which throws NumberFormatException if that
            // string is not a decimal long. Because that default need not be 0, toJson writes
            // interval unconditionally so that a stored 0 reads back as 0.
            resultInfo.interval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 168), new Long(ORIM.decrypt(new byte[]{}, 44)).longValue());
            resultInfo.extra = jSONObject.optString(ORIM.decrypt(new byte[]{}, 4));
            if (JSONObject.NULL.toString().equals(resultInfo.extra)) {
                resultInfo.extra = "";
            }
        }
    }

    /**
     * Reuses the caller's object if it is non-null, else makes a new one, and returns whichever
     * was filled.
     */
    private static JSONObject toJson(ResultInfo resultInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (!(resultInfo.name == null || resultInfo.name.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 154), resultInfo.name);
        }
        if (resultInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 23), resultInfo.startTime);
        }
        if (resultInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 254), resultInfo.endTime);
        }
        // written even when zero
        JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 181), resultInfo.interval);
        if (!(resultInfo.extra == null || resultInfo.extra.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 14), resultInfo.extra);
        }
        return jSONObject2;
    }
}
