/*
 * Converts AdMatrixInfo.NativeMatrixAdInfo, whose one mapped field is a nested AdInteractionInfo
 * model. The nested object is handled by that model's own parseJson and by JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class NativeMatrixAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every parse replaces any previous AdInteractionInfo with a fresh one. optJSONObject
        // passes null to it when the key is missing or its value is not an object.
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(jSONObject.optJSONObject(ORIM.decrypt(new byte[]{}, 104)));
    }

    private static JSONObject buildJson(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar parsers, this write has no default-value check.
        JsonUtils.putModel(jSONObject, ORIM.decrypt(new byte[]{}, 8), nativeMatrixAdInfo.interactionInfo);
        return jSONObject;
    }
}
