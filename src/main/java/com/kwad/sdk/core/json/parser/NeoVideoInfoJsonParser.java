/*
 * Converts AdMatrixInfo.NeoVideoInfo between JSONObject form and the model. Its only mapped field
 * is a nested AdInteractionInfo, which parses and serialises itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each parse allocates a new AdInteractionInfo and drops any earlier one. It then feeds it
        // the nested object, or null when optJSONObject finds no object under the key.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 181)));
    }

    private static JSONObject buildJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model goes to JsonUtils.putModel with no null or default check here.
        JsonUtils.putModel(jSONObject, ORIM.decrypt(new byte[]{}, 81), neoVideoInfo.interactionInfo);
        return jSONObject;
    }
}
