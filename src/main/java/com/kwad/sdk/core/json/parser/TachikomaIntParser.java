/*
 * Reads and writes the int value of a TachikomaIntModel through a JSONObject, casting the generic
 * model in the public methods and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaIntParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((TachikomaIntModel) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((TachikomaIntModel) jsonmodel, jsonobject);
    }

    private static void parseFields(TachikomaIntModel tachikomaintmodel, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // When the key is missing, the fallback comes from parsing a decoded string with the
        // Integer constructor, which throws NumberFormatException if that string is not an
        // integer.
        tachikomaintmodel.value = jsonobject.optInt(StringDecoder.decode(new byte[0], 166), new Integer(StringDecoder.decode(new byte[0], 240)).intValue());
    }

    private static JSONObject buildJson(TachikomaIntModel tachikomaintmodel, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The value is written even when 0, so a re-parse reads it back instead of taking the
        // fallback.
        JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 32), tachikomaintmodel.value);
        return jsonobject;
    }
}
