/*
 * Reads and writes the name and description strings of a NameInfo, the element type that
 * MatrixListJsonParser builds for each array entry. parseJson empties absent or JSON-null fields,
 * and toJson omits empty or null ones, so an empty description is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class NameInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        NameInfo nameInfo = (NameInfo) jsonModel;
        if (jsonObject != null) {
            nameInfo.name = jsonObject.optString(O0000.O0000(new byte[]{}, 4));
            // Matching the text of JSONObject.NULL catches the "null" that optString returns for a
            // JSON null; a genuine string "null" is emptied as well.
            if (JSONObject.NULL.toString().equals(nameInfo.name)) {
                nameInfo.name = "";
            }
            nameInfo.description = jsonObject.optString(ORIM.O0000(new byte[]{}, 198));
            if (JSONObject.NULL.toString().equals(nameInfo.description)) {
                nameInfo.description = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        NameInfo nameInfo = (NameInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty name and a null name are treated alike and left out of the output.
        if (nameInfo.name != null && !nameInfo.name.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 242), nameInfo.name);
        }
        if (nameInfo.description != null && !nameInfo.description.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 212), nameInfo.description);
        }
        return jsonObject;
    }
}
