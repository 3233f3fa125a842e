/*
 * Maps TachikomaInfo to and from JSON as two int codes and one message string. parseJson and
 * toJson cast the model and delegate to the static helpers, which treat 0 and the empty string as
 * unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void parseFields(TachikomaInfo tachikomaInfo,
                                    JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, so an absent status or type reads as
        // 0.
        tachikomaInfo.status = jSONObject.optInt(ORIM.O0000(new byte[]{}, 82));
        tachikomaInfo.type = jSONObject.optInt(ORIM.O0000(new byte[]{}, 34));
        tachikomaInfo.message = jSONObject.optString(O0000.O0000(new byte[]{}, 143));
        // A JSON null comes back from optString as the text of JSONObject.NULL. It is stored as an
        // empty string so the model never holds that placeholder text.
        if (JSONObject.NULL.toString().equals(tachikomaInfo.message)) {
            tachikomaInfo.message = "";
        }
    }

    private static JSONObject toFields(TachikomaInfo tachikomaInfo,
                                       JSONObject jSONObject) {
        // When the caller passes an object, it is reused, so its existing entries survive
        // alongside the ones added here.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Fields at their unset value are left out: status 0 or type 0 adds no entry, and a null
        // or empty message is skipped. Writing a model parsed from an empty object therefore gives
        // an empty object.
        if (tachikomaInfo.status != 0) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 249),
                    tachikomaInfo.status);
        }
        if (tachikomaInfo.type != 0) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 137),
                    tachikomaInfo.type);
        }
        if (tachikomaInfo.message != null && !tachikomaInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, O0000.O0000(new byte[]{}, 115),
                    tachikomaInfo.message);
        }
        return jSONObject;
    }
}
