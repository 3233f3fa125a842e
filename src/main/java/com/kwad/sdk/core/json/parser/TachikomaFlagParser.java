/*
 * Reads and writes the boolean flag of a TachikomaFlagModel through a JSONObject; the JsonParser
 * methods cast the generic model and call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((TachikomaFlagModel) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((TachikomaFlagModel) jsonmodel, jsonobject);
    }

    private static void parseFields(TachikomaFlagModel tachikomaflagmodel, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optBoolean gives false for a missing key and for a value it cannot read as a boolean, so
        // the flag is reset on every parse with a non-null object.
        tachikomaflagmodel.flag = jsonobject.optBoolean(StringDecoder.decode(new byte[0], 15));
    }

    private static JSONObject buildJson(TachikomaFlagModel tachikomaflagmodel, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only true is written; false is implied by the missing key.
        if (tachikomaflagmodel.flag) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 58), tachikomaflagmodel.flag);
        }
        return jsonobject;
    }
}
