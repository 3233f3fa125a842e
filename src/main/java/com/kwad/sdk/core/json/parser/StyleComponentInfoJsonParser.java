/*
 * Converts an AdMatrixInfo.StyleComponentInfo to and from a JSONObject: two nested
 * ComponentTemplateInfo models, playCardInfo and endCardInfo, plus the boolean styleComponentFlag.
 * The nested models parse through their own parseJson and are written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class StyleComponentInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.StyleComponentInfo styleComponentInfo = (AdMatrixInfo.StyleComponentInfo) jsonModel;
        if (jsonObject != null) {
            // Both template models are replaced on every non-null input, and each one gets null to
            // parse when its entry is absent.
            styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
            styleComponentInfo.playCardInfo.parseJson(jsonObject.optJSONObject(ORIM.O0000(new byte[]{}, 232)));
            styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
            styleComponentInfo.endCardInfo.parseJson(jsonObject.optJSONObject(O0000.O0000(new byte[]{}, 16)));
            // optBoolean yields false for a missing or non-boolean entry.
            styleComponentInfo.styleComponentFlag = jsonObject.optBoolean(O0000.O0000(new byte[]{}, 141));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.StyleComponentInfo styleComponentInfo = (AdMatrixInfo.StyleComponentInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, O0000.O0000(new byte[]{}, 21), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(jsonObject, ORIM.O0000(new byte[]{}, 191), styleComponentInfo.endCardInfo);
        // Only true is written, so false and absent both read back as the same false value.
        if (styleComponentInfo.styleComponentFlag) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 124), styleComponentInfo.styleComponentFlag);
        }
        return jsonObject;
    }
}
