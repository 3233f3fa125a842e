/*
 * Converts the three integer layout values of AdInfo.CutRuleInfo to and from a JSONObject.
 * parseJson and toJson cast the JsonModel and call parseConfig or buildJson, and keys come from
 * ORIM.decrypt or StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser {

    /**
     * A null json returns at once and leaves the model unchanged.
     */
    private static void parseConfig(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value.
        cutRuleInfo.picHeight = json.optInt(ORIM.decrypt(new byte[]{}, 187));
        cutRuleInfo.viewTopMargin = json.optInt(StringDecoder.decode(new byte[]{}, 60));
        cutRuleInfo.safeAreaHeight = json.optInt(ORIM.decrypt(new byte[]{}, 98));
    }

    private static JSONObject buildJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int picHeight = cutRuleInfo.picHeight;
        // Zero values are not written, so a picHeight of 0 reads back as 0 on the next parse only
        // through optInt's default of 0.
        if (picHeight != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 200), picHeight);
        }
        int viewTopMargin = cutRuleInfo.viewTopMargin;
        if (viewTopMargin != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 107), viewTopMargin);
        }
        int safeAreaHeight = cutRuleInfo.safeAreaHeight;
        if (safeAreaHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), safeAreaHeight);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseConfig((AdInfo.CutRuleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.CutRuleInfo) model, json);
    }
}
