/*
 * Converts a KeyValueInfo between its key and value string fields and a JSONObject. Both fields
 * are read with optString and normalized so that absent or JSON-null entries become empty strings.
 * toJson writes each field only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        KeyValueInfo keyValueInfo = (KeyValueInfo) jsonModel;
        // A null object leaves the model's existing key and value untouched rather than clearing
        // them.
        if (jsonObject != null) {
            keyValueInfo.key = jsonObject.optString(ORIM.O0000(new byte[]{}, 227));
            if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
                keyValueInfo.key = "";
            }
            keyValueInfo.value = jsonObject.optString(O0000.O0000(new byte[]{}, 244));
            if (JSONObject.NULL.toString().equals(keyValueInfo.value)) {
                keyValueInfo.value = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        KeyValueInfo keyValueInfo = (KeyValueInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Skipping empty values mirrors parseJson: an entry missing on input stays missing on
        // output.
        if (keyValueInfo.key != null && !keyValueInfo.key.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 124), keyValueInfo.key);
        }
        if (keyValueInfo.value != null && !keyValueInfo.value.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 83), keyValueInfo.value);
        }
        return jsonObject;
    }
}
