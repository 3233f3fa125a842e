/*
 * Reads and writes the nested interaction object of an AdMatrixInfo.FullScreenInfo. The public
 * methods cast the JsonModel and delegate to private static overloads, and the nested object's own
 * parseJson does the field work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.FullScreenInfo) model, json);
    }

    private static void parseJson(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
        if (json == null)
            return;
        // A new AdInteractionInfo replaces the old one on every non-null json. optJSONObject
        // passes null to it when the key is missing or does not hold an object.
        info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        info.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
    }

    private static JSONObject toJson(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 228), info.interactionInfo);
        return json;
    }
}
