/*
 * Reads and writes the height of a Tachikoma element model as JSON. The JsonParser methods cast
 * the model and delegate to static helpers that hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaElement;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaElementJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaElement) jsonModel, jSONObject);
    }

    private static void parseFields(TachikomaElement tachikomaElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric height reads as 0, which overwrites any earlier value.
        tachikomaElement.height = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 145));
    }

    private static JSONObject buildJson(TachikomaElement tachikomaElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A height of 0 is treated as unset and gets no key, but negative heights are still
        // written.
        if (tachikomaElement.height != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 175), tachikomaElement.height);
        }
        return jSONObject;
    }
}
