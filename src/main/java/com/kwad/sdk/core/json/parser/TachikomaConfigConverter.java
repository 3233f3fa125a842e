/*
 * Maps TachikomaConfig's single int field to and from a JSONObject. parseJson and toJson cast the
 * model and call private helpers that read the field with optInt and write it only when it is
 * non-zero, under a key from a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

/** Converts {@link TachikomaConfig} to and from JSON. */
public final class TachikomaConfigConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaConfig((TachikomaConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTachikomaConfigJson((TachikomaConfig) jsonModel, json);
    }

    private static void parseTachikomaConfig(TachikomaConfig json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            // A missing or non-numeric value gives 0, the same value that building omits.
            json.configVersion = source.optInt(ORIM.decrypt(new byte[]{}, 181));
        }
    }

    private static JSONObject buildTachikomaConfigJson(TachikomaConfig json, JSONObject jsonobject) {
        // The caller's object is reused when given, so the result can carry other keys already in
        // it.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        if (json.configVersion != 0) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 155), json.configVersion);
        }
        return result;
    }
}
