/*
 * Moves AdMatrixInfo.MatrixTemplate's URL, version string, numeric version code and MD5 string
 * between the model and JSON. The three string fields all get the same treatment. On read, a
 * missing key or JSON null becomes "". On write, null and empty strings are skipped. The version
 * code is a long, read with optLong and omitted when zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    private static void parseFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key and "null" for a JSON null. The following check
        // folds the second case into the first.
        matrixTemplate.templateUrl = json.optString(StringDecoder.decode(new byte[0], 26));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.decode(new byte[0], 212));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // templateVersionCode is a long, so optLong keeps values above the int range. A missing or
        // unconvertible value gives 0.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decode(new byte[0], 41));
        matrixTemplate.templateMd5 = json.optString(ORIM.decrypt(new byte[0], 100));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String templateUrl = matrixTemplate.templateUrl;
        // An empty or null URL produces no key. After a round trip, such a URL reads back as "",
        // never null.
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 131), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 139), matrixTemplate.templateVersion);
        }
        long templateVersionCode = matrixTemplate.templateVersionCode;
        // Zero is treated as "no version code" and omitted, matching the 0 that optLong returns
        // for a missing key.
        if (templateVersionCode != 0) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 118), templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        // The MD5 string follows the same skip-if-null-or-empty rule as the other string fields.
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonHelper.putValue(result, ORIM.decrypt(new byte[0], 213), matrixTemplate.templateMd5);
        }
        return result;
    }
}
