/*
 * Reads and writes the two cycle-aggregation settings, an on/off switch and an int interval, of an
 * AdGlobalConfigInfo.CycleAggregationInfo for the JsonParser interface. parseJson and toJson cast
 * the model and pass it to readFields and writeFields. Reading defaults a missing or unconvertible
 * key to false or 0. Writing leaves out false and 0, so those defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CycleAggregationConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        CycleAggregationConfigParser.readFields((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return CycleAggregationConfigParser.writeFields((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, json);
    }

    private static void readFields(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // gives false, the same as a missing key.
        cycleAggregationInfo.cycleAggregationSwitch = json.optBoolean(ORIM.decrypt(new byte[]{}, 23));
        cycleAggregationInfo.cycleAggregationInterval = json.optInt(ORIM.decrypt(new byte[]{}, 203));
    }

    private static JSONObject writeFields(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
        // Because a fresh object is made when json is null, toJson always returns a usable object,
        // even when both settings are at their defaults and it stays empty.
        if (json == null) {
            json = new JSONObject();
        }
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), cycleAggregationInfo.cycleAggregationSwitch);
        }
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 180), cycleAggregationInfo.cycleAggregationInterval);
        }
        return json;
    }
}
