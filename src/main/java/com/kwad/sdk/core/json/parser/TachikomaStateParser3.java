/*
 * Carries the single int value of a TachikomaState to and from JSON for the JsonParser interface:
 * parseJson and toJson cast the model and delegate to readFields, which uses optInt, and to
 * writeFields, which writes the value only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser3 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        TachikomaStateParser3.readFields((TachikomaState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return TachikomaStateParser3.writeFields((TachikomaState) jsonModel, json);
    }

    private static void readFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.value = json.optInt(StringDecoder.decode(new byte[]{}, 139));
    }

    private static JSONObject writeFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is left out because optInt yields 0 for a missing key, so reading the output back
        // restores it.
        if (tachikomaState.value != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 57), tachikomaState.value);
        }
        return json;
    }
}
