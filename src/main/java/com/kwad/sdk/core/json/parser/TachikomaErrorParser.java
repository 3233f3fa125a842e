/*
 * Converts a tachikoma ResultInfo model to and from a JSONObject: a status string, an integer
 * error code, an error reason string and an integer version. Both interface methods cast the model
 * and delegate to private static helpers, and keys come from StringDecoder or StringDecryptor
 * calls. Absent keys read as 0 or an empty string, and the writer leaves out fields at those
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaErrorParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTachikomaError((com.kwad.components.core.webview.tachikoma.model.ResultInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildTachikomaErrorJson((com.kwad.components.core.webview.tachikoma.model.ResultInfo) jsonModel, jsonObject);
    }

    private static void parseTachikomaError(com.kwad.components.core.webview.tachikoma.model.ResultInfo errorInfo, JSONObject jsonObject) {
        // A null object leaves the error model untouched.
        if (jsonObject != null) {
            errorInfo.status = jsonObject.optString(StringDecoder.decode(new byte[0], 157));
            // optString gives the text "null" for a JSON null, which is turned into an empty
            // string here, so the status is never that text.
            if (JSONObject.NULL.toString().equals(errorInfo.status)) {
                errorInfo.status = "";
            }
            // optInt yields 0 for a missing key, which also stands for "no error code" when
            // writing.
            errorInfo.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[0], 21));
            errorInfo.errorReason = jsonObject.optString(StringDecoder.decode(new byte[0], 223));
            if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
                errorInfo.errorReason = "";
            }
            errorInfo.version = jsonObject.optInt(StringDecryptor.decrypt(new byte[0], 206));
        }
    }

    private static JSONObject buildTachikomaErrorJson(com.kwad.components.core.webview.tachikoma.model.ResultInfo errorInfo, JSONObject jsonObject) {
        // Entries go into the caller's object when one is given, or into a new one when it is
        // null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty status, including one read from a JSON null, is not written.
        if (errorInfo.status != null && !errorInfo.status.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 211), errorInfo.status);
        }
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(new byte[0], 45), errorInfo.errorCode);
        }
        if (errorInfo.errorReason != null && !errorInfo.errorReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 224), errorInfo.errorReason);
        }
        // A version of 0 is omitted, so a model with only errorCode 3 set produces a single entry.
        if (errorInfo.version != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 164), errorInfo.version);
        }
        return jsonObject;
    }
}
