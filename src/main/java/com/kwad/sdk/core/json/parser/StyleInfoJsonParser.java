/*
 * Reads and writes the title string of an AdMatrixInfo.StyleInfo, the only field this parser
 * touches. parseJson turns an absent or JSON-null title into an empty string, and toJson omits the
 * title when it is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.StyleInfo styleInfo = (AdMatrixInfo.StyleInfo) jsonModel;
        if (jsonObject != null) {
            styleInfo.title = jsonObject.optString(ORIM.O0000(new byte[]{}, 128));
            // Without this check, a JSON null would be stored as the four-letter text "null"
            // returned by optString.
            if (JSONObject.NULL.toString().equals(styleInfo.title)) {
                styleInfo.title = "";
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.StyleInfo styleInfo = (AdMatrixInfo.StyleInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, O0000.O0000(new byte[]{}, 135), styleInfo.title);
        }
        return jsonObject;
    }
}
