/*
 * Maps AdMatrixInfo.MatrixTag's styleId, type and isHide between the model and JSON. Each field
 * falls back to its type's default on read (0, "", false). On write, fields holding those defaults
 * are left out. The result is a compact object, and parsing it restores the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTag) model, json);
    }

    private static void parseFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(StringDecoder.decode(new byte[0], 46));
        matrixTag.type = json.optString(ORIM.decrypt(new byte[0], 31));
        // optString renders a JSON null as the text "null". This resets it to "", so the type
        // field is never that literal after a parse.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // A missing key or a value that is not a boolean reads as false.
        matrixTag.isHide = json.optBoolean(StringDecoder.decode(new byte[0], 146));
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        int styleId = matrixTag.styleId;
        // A styleId of 0 is not written, since a missing key parses back to 0 anyway.
        if (styleId != 0) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 79), styleId);
        }
        String type = matrixTag.type;
        if (type != null && !type.equals("")) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 104), matrixTag.type);
        }
        boolean isHide = matrixTag.isHide;
        // Only true is written. A false isHide produces no key, and optBoolean reads the missing
        // key as false.
        if (isHide) {
            JsonHelper.putValue(result, StringDecoder.decode(new byte[0], 105), isHide);
        }
        return result;
    }
}
