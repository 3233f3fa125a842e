/*
 * Reads and writes the four integer settings of ConfigIntValues: threshold, interval, limit and
 * count. Reading falls back to a per-field default when a key is missing or not numeric. Writing
 * emits all four values every time, including zeros, unlike the parsers that drop default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.ConfigIntValues;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class IntConfigJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ConfigIntValues) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ConfigIntValues) jsonModel, jSONObject);
    }

    private static void readFields(ConfigIntValues configIntValues, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Default values are parsed from encoded numeric strings
        configIntValues.threshold = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 97), new Integer(ORIM.decrypt(new byte[]{}, 86)).intValue());
        // The fallback is built with new Integer(String) before optInt runs. It is therefore
        // parsed on every read, even when the key is present, and a fallback string that is not a
        // valid integer throws NumberFormatException.
        configIntValues.interval = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 224), new Integer(StringDecoder.decode(new byte[]{}, 236)).intValue());
        configIntValues.limit = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 91), new Integer(StringDecoder.decode(new byte[]{}, 118)).intValue());
        configIntValues.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 209), new Integer(StringDecoder.decode(new byte[]{}, 38)).intValue());
    }

    private static JSONObject writeFields(ConfigIntValues configIntValues, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No zero check here: a missing key makes optInt return the fallback rather than 0, so an
        // explicit entry is the only way a 0 survives a reader that uses a non-zero fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), configIntValues.threshold);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), configIntValues.interval);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 243), configIntValues.limit);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), configIntValues.count);
        return jSONObject;
    }
}
