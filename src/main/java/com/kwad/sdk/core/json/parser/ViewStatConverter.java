/*
 * Maps ShowFrequency, a show count and a last-show time, to and from a JSONObject, with the
 * JsonParser methods casting and delegating to private helpers. Both fields use opt defaults of 0
 * when parsed and are skipped when 0 on build, so a model with both fields at 0 produces no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link ShowFrequency} to and from JSON. */
public final class ViewStatConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseViewStat((ShowFrequency) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildViewStatJson((ShowFrequency) jsonModel, json);
    }

    private static void parseViewStat(ShowFrequency json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.showCount = source.optInt(ORIM.decrypt(new byte[]{}, 102));
            // optLong keeps the full 64-bit value, which an int read would truncate.
            json.lastShowTime = source.optLong(StringDecoder.decode(new byte[]{}, 19));
        }
    }

    private static JSONObject buildViewStatJson(ShowFrequency json, JSONObject jsonobject) {
        // A passed object is written into and returned; null gets a new object.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        if (json.showCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 78), json.showCount);
        }
        // A time of 0 is omitted and parses back as 0 from optLong.
        if (json.lastShowTime != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 201), json.lastShowTime);
        }
        return result;
    }
}
