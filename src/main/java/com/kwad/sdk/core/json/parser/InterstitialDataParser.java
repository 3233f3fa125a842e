/*
 * Moves a DailyShowCounter's timestamp and count between the model and a JSONObject, following the
 * same pattern as the ShowRecord parser but for another model type. Zero fields are dropped on
 * write and come back as 0 on read, so the pair of methods round-trips any values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.daily.DailyShowCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialDataParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        DailyShowCounter dailyShowCounter = (DailyShowCounter) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // A missing or non-numeric key leaves the field at 0, not at its previous value.
        dailyShowCounter.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 244));
        dailyShowCounter.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 15));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        DailyShowCounter dailyShowCounter = (DailyShowCounter) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, timestamp 0 with count 3 writes only the count key, and parsing that object
        // back gives timestamp 0 and count 3.
        if (dailyShowCounter.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 64), dailyShowCounter.timestamp);
        }
        if (dailyShowCounter.count != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 169), dailyShowCounter.count);
        }
        return jsonObject;
    }
}
