/*
 * Maps AdStyleInfo.FeedAdInfo to and from JSON as one string field and one double field. parseJson
 * and toJson only cast the model and call the static helpers, which leave out unset values when
 * writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdStyleInfo.FeedAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdStyleInfo.FeedAdInfo feedAdInfo,
                                    JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedAdInfo.templateConfig = jSONObject.optString(O0000.O0000(new byte[]{},
                211));
        // A JSON null read by optString arrives as the text of JSONObject.NULL, so it is stored as
        // an empty string instead.
        if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
            feedAdInfo.templateConfig = "";
        }
        // optDouble gives NaN for a missing or non-numeric value, so heightRatio is NaN rather
        // than zero when the key is absent.
        feedAdInfo.heightRatio = jSONObject.optDouble(O0000.O0000(new byte[]{}, 74));
    }

    private static JSONObject toFields(AdStyleInfo.FeedAdInfo feedAdInfo,
                                       JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 52),
                    feedAdInfo.templateConfig);
        }
        // Zero means unset and is omitted. NaN compares unequal to 0.0, so a NaN value is not
        // filtered by this check.
        if (feedAdInfo.heightRatio != 0.0D) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 232),
                    feedAdInfo.heightRatio);
        }
        return jSONObject;
    }
}
