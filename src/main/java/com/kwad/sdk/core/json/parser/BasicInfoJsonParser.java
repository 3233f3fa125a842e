/*
 * Reads and writes the className and methodName strings of a MethodRule model to and from a
 * JSONObject. parseJson fills both fields from the object and turns a missing entry into an empty
 * string. toJson writes each field back only when it is non-empty, so a rule parsed from an object
 * that lacks an entry is written back without it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.ClassBlockFilter.FilterConfig.MethodRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class BasicInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        MethodRule methodRule = (MethodRule) jsonModel;
        if (jsonObject != null) {
            methodRule.className = jsonObject.optString(ORIM.O0000(new byte[]{}, 53));
            // optString gives "" for a missing entry and the text "null" for a JSON null value;
            // this check maps the latter, and a literal "null" string, to empty.
            if (JSONObject.NULL.toString().equals(methodRule.className)) {
                methodRule.className = "";
            }
            methodRule.methodName = jsonObject.optString(ORIM.O0000(new byte[]{}, 33));
            if (JSONObject.NULL.toString().equals(methodRule.methodName)) {
                methodRule.methodName = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        MethodRule methodRule = (MethodRule) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (methodRule.className != null && !methodRule.className.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 113), methodRule.className);
        }
        if (methodRule.methodName != null && !methodRule.methodName.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.O0000(new byte[]{}, 99), methodRule.methodName);
        }
        return jsonObject;
    }
}
