/*
 * Maps a CrashLog to and from a JSONObject: three lists of strings plus a double ratio. parseJson
 * casts the model and runs parseConfig, which rebuilds each list from an optional JSON array and
 * reads the ratio with a fallback. toJson casts and runs buildJson, which writes all four values
 * every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashLog;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashLogParser implements JsonParser {

    /**
     * A null json leaves the existing lists and ratio in place; otherwise each of the three lists
     * is replaced.
     */
    private static void parseConfig(CrashLog crashLog, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is created before the array lookup, so a missing array leaves an empty list
        // rather than null.
        crashLog.primaryEntries = new ArrayList<>();
        JSONArray primaryArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 180));
        int i = 0;
        if (primaryArray != null) {
            for (int index = 0; index < primaryArray.length(); index++) {
                // Each element is cast to String, so a non-string entry, including a JSON null
                // held as JSONObject.NULL, throws ClassCastException.
                crashLog.primaryEntries.add((String) primaryArray.opt(index));
            }
        }
        crashLog.secondaryEntries = new ArrayList<>();
        JSONArray secondaryArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 146));
        if (secondaryArray != null) {
            for (int index = 0; index < secondaryArray.length(); index++) {
                crashLog.secondaryEntries.add((String) secondaryArray.opt(index));
            }
        }
        crashLog.extraEntries = new ArrayList<>();
        JSONArray extraArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 4));
        if (extraArray != null) {
            // This is the same element copy as the two loops above, counting with i from its
            // initial 0.
            while (i < extraArray.length()) {
                crashLog.extraEntries.add((String) extraArray.opt(i));
                i++;
            }
        }
        // the fallback value is parsed from an encoded numeric string
        crashLog.ratio = json.optDouble(StringDecoder.decode(new byte[]{}, 211),
                new Double(ORIM.decrypt(new byte[]{}, 36)).doubleValue());
    }

    private static JSONObject buildJson(CrashLog crashLog, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Values are written without skipping empty lists or a zero ratio.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), crashLog.primaryEntries);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 172), crashLog.secondaryEntries);
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 208), crashLog.extraEntries);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), crashLog.ratio);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseConfig((CrashLog) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CrashLog) model, json);
    }
}
