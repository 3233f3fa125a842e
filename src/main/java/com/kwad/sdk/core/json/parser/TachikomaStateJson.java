/*
 * Stores the single enabled flag of TachikomaState in JSON and reads it back. A null input object
 * leaves the model as it was. Writing includes the flag only when it is true, so an absent key and
 * false are equivalent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class TachikomaStateJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TachikomaState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaState) model, json);
    }

    private static void parseFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-boolean value reads as false.
        tachikomaState.enabled = json.optBoolean(ORIM.decrypt(new byte[0], 42));
    }

    private static JSONObject toJson(TachikomaState tachikomaState, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        boolean enabled = tachikomaState.enabled;
        // A false flag adds nothing, and a parse reads the missing key as false again.
        if (enabled) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 173), enabled);
        }
        return result;
    }
}
