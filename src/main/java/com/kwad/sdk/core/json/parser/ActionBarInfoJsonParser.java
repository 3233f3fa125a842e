/*
 * Converts an action-bar info model to and from JSON. The two interface methods cast the generic
 * model and hand it to static helpers: one fills three long time fields from a JSON object, and
 * the other writes them back. The class keeps no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type, so this parser only works
        // with action-bar info.
        parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for an absent or non-numeric key, so a missing field is reset to 0
        // rather than keeping its earlier value.
        actionBarInfo.translateBtnShowTime = jSONObject.optLong(ORIM.decrypt(new byte[]{},
                66));
        actionBarInfo.lightBtnShowTime = jSONObject.optLong(ORIM.decrypt(new byte[]{},
                248));
        actionBarInfo.cardShowTime = jSONObject.optLong(ORIM.decrypt(new byte[]{},
                1));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and gets no key, while a passed-in object keeps whatever keys
        // it already held.
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},
                    133), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},
                    165), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{},
                    185), actionBarInfo.cardShowTime);
        }
        return jSONObject;
    }
}
