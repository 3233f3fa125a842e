/*
 * Maps AdMatrixInfo.FeedInfo to and from JSON as a single nested object, interactionInfo, which
 * parses and serializes itself as a JsonModel. parseJson and toJson cast the model and delegate to
 * the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class FeedInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.FeedInfo feedInfo,
                                    JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Whenever an object is present, a new AdInteractionInfo replaces any previous one, even
        // if the nested key is missing. In that case optJSONObject passes null to its parseJson.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(ORIM.O0000(new byte[]{}, 210)));
    }

    private static JSONObject toFields(AdMatrixInfo.FeedInfo feedInfo,
                                       JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model goes to JsonUtils.putJsonModel with no null or emptiness check here,
        // unlike the scalar fields handled by the other parsers.
        JsonUtils.putJsonModel(jSONObject,
                ORIM.O0000(new byte[]{}, 144), feedInfo.interactionInfo);
        return jSONObject;
    }
}
