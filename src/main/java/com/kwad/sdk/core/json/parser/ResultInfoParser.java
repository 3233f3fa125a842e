/*
 * Moves the integer code and message text of an AdLogReporter.Result between the model and a
 * JSONObject, through static helpers called after the cast in parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ResultInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdLogReporter.Result) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdLogReporter.Result) model, json);
    }

    private static void parseFields(AdLogReporter.Result result, JSONObject json) {
        if (json != null) {
            // A missing or non-numeric code reads as 0.
            result.code = json.optInt(ORIM.decode(new byte[]{}, 197));
            result.msg = json.optString(StringDecoder.decode(new byte[]{}, 243));
            if (JSONObject.NULL.toString().equals(result.msg)) {
                result.msg = "";
            }
        }
    }

    private static JSONObject writeFields(AdLogReporter.Result result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A code of 0 is not written, so output from a zeroed Result has no code entry at all.
        if (result.code != 0) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 206), result.code);
        }
        // Null and "" messages are skipped in the same way.
        if (!(result.msg == null || result.msg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), result.msg);
        }
        return json;
    }
}
