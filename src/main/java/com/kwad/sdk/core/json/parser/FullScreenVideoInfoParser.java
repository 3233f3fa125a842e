/*
 * Carries the single end-card switch of an AdInfo.FullScreenVideoInfo to and from a JSONObject.
 * The public JsonParser methods cast the JsonModel and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.FullScreenVideoInfo) model, json);
    }

    private static void parseJson(AdInfo.FullScreenVideoInfo info, JSONObject json) {
        if (json == null)
            return;
        // optBoolean yields false for a missing key, so the switch reads back false unless the key
        // holds true.
        info.fullScreenEndCardSwitch = json.optBoolean(ORIM.decrypt(new byte[]{}, 64));
    }

    private static JSONObject toJson(AdInfo.FullScreenVideoInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Only true is written; false leaves json unchanged.
        if (info.fullScreenEndCardSwitch)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 122), info.fullScreenEndCardSwitch);
        return json;
    }
}
