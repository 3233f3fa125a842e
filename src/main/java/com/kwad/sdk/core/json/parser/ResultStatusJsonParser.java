/*
 * Maps JsStatusHandler.JsResultStatus, an int status plus an error message, to and from JSON.
 * parseJson and toJson cast the model and delegate. Reading turns a missing or JSON-null message
 * into "". Writing leaves out a zero status and an empty or null message.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ResultStatusJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsStatusHandler.JsResultStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsStatusHandler.JsResultStatus) jsonModel, jSONObject);
    }

    private static void readFields(JsStatusHandler.JsResultStatus jsResultStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // status becomes 0 when its key is absent, so after parsing a status of 0 cannot be told
        // apart from a missing one.
        jsResultStatus.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        jsResultStatus.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 171));
        // The check catches optString's "null" text for a JSON null, so errorMsg is never the
        // literal "null" after reading.
        if (JSONObject.NULL.toString().equals(jsResultStatus.errorMsg)) {
            jsResultStatus.errorMsg = "";
        }
    }

    private static JSONObject writeFields(JsStatusHandler.JsResultStatus jsResultStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero status and empty message are skipped, so a default result yields {} or leaves the
        // caller's object untouched.
        if (jsResultStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 235), jsResultStatus.status);
        }
        if (!(jsResultStatus.errorMsg == null || jsResultStatus.errorMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 118), jsResultStatus.errorMsg);
        }
        return jSONObject;
    }
}
