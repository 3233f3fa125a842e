/*
 * Transfers a DailyCounter's timestamp and its two counts, primary and secondary, between the
 * model and a JSONObject. parseJson overwrites all three fields, using 0 for any key it can't
 * read. toJson adds only the non-zero ones to the given object or a fresh one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialSettingsParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        DailyCounter dailyCounter = (DailyCounter) jsonModel;
        if (jsonObject == null) {
            return;
        }

        dailyCounter.timestamp = jsonObject.optLong(ORIM.decrypt(new byte[]{}, 23));
        // The two counts are read with optInt, so a value beyond the int range or a fractional
        // value is narrowed rather than rejected.
        dailyCounter.primaryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 254));
        dailyCounter.secondaryCount = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 141));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        DailyCounter dailyCounter = (DailyCounter) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is tested on its own. For example, timestamp 500, primaryCount 0 and
        // secondaryCount 2 produce two keys, and parsing them back restores primaryCount as 0.
        if (dailyCounter.timestamp != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 152), dailyCounter.timestamp);
        }
        if (dailyCounter.primaryCount != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 227), dailyCounter.primaryCount);
        }
        if (dailyCounter.secondaryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 213), dailyCounter.secondaryCount);
        }
        return jsonObject;
    }
}
