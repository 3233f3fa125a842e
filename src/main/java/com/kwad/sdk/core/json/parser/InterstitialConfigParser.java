/*
 * Serializes a ShowRecord, a timestamp plus a count, to and from a JSONObject. parseJson fills
 * both fields from their keys, defaulting to 0, and toJson writes only non-zero fields into the
 * given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class InterstitialConfigParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ShowRecord showRecord = (ShowRecord) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // optLong and optInt return 0 for absent or unreadable keys, so an object holding only one
        // of the fields still parses.
        showRecord.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 150));
        showRecord.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 238));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ShowRecord showRecord = (ShowRecord) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (showRecord.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 80), showRecord.timestamp);
        }
        // A record with timestamp 1000 and count 0 yields a single key, and parsing it back
        // restores count as 0.
        if (showRecord.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 86), showRecord.count);
        }
        return jsonObject;
    }
}
