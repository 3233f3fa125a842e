/*
 * Converts a ToggleConfigItem.ConfigItemParams to and from a JSONObject with two string fields,
 * key and value. parseJson and toJson only cast the model and pass it to a private static helper,
 * which does the work. Each key name comes from a call to StringDecoder.decode or ORIM.decrypt. A
 * missing or JSON-null string reads back as "". An empty or null string is left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.ToggleConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        // The cast fails with ClassCastException if any other JsonModel is passed in, so each
        // model type must be paired with this parser.
        parseConfigFields((ToggleConfigItem.ConfigItemParams) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildConfigFields((ToggleConfigItem.ConfigItemParams) jsonModel, paramJSONObject);
    }

    private static void parseConfigFields(ToggleConfigItem.ConfigItemParams paramConfigItemParams, JSONObject paramJSONObject) {


        if (paramJSONObject == null) {
            return;
        }

        // optString returns "" when the key is missing, and "null" when the value is JSON null.
        // The check below turns that "null" into "", so key is never null after parsing.
        paramConfigItemParams.key = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(paramConfigItemParams.key)) {
            paramConfigItemParams.key = "";
        }

        paramConfigItemParams.value = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(paramConfigItemParams.value)) {
            paramConfigItemParams.value = "";
        }


    }

    private static JSONObject buildConfigFields(ToggleConfigItem.ConfigItemParams paramConfigItemParams, JSONObject paramJSONObject) {


        // When the caller passes no target object, a new one is created. Otherwise the fields are
        // added to the caller's object, and that same object is returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // Empty and null strings are skipped, so parsing the output gives "" again. For example,
        // key "" with value "x" writes only the value entry.
        if (paramConfigItemParams.key != null && !paramConfigItemParams.key.equals("")) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 138), paramConfigItemParams.key);
        }

        if (paramConfigItemParams.value != null && !paramConfigItemParams.value.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 176), paramConfigItemParams.value);
        }


        return paramJSONObject;
    }
}
