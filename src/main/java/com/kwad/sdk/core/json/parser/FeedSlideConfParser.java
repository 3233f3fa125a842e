/*
 * Reads and writes the two integer range fields of a FeedSlideConf against a JSONObject. The
 * public methods cast the JsonModel and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((FeedSlideConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((FeedSlideConf) model, json);
    }

    private static void parseJson(FeedSlideConf conf, JSONObject json) {
        if (json == null)
            return;
        // A missing key gives 0 from optInt, the same value toJson omits, so an unset range
        // survives a round trip as 0.
        conf.maxRange = json.optInt(StringDecoder.decode(new byte[]{}, 61));
        conf.minRange = json.optInt(StringDecoder.decode(new byte[]{}, 107));
    }

    private static JSONObject toJson(FeedSlideConf conf, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Only non-zero ranges are written; if both are zero, the result is an empty object.
        if (conf.maxRange != 0)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), conf.maxRange);
        if (conf.minRange != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 165), conf.minRange);
        return json;
    }
}
