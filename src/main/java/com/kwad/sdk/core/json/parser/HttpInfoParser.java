/*
 * Copies a ReportInfo's url, host, HTTP code, result message and result code to and from a
 * JSONObject. The two public JsonParser methods cast the generic model and pass it to private
 * static helpers. Reading fills the model in place. Writing adds only non-empty strings and
 * non-zero codes, so an absent key reads back as the same "" or 0. Every key name is produced at
 * run time by ORIM.decrypt or StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class HttpInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type fails this cast with ClassCastException.
        parseFromJson((ReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReportInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves every field untouched. optString yields "" for a missing key but the
     * text "null" for a JSON null, so each string is compared with JSONObject.NULL.toString() and
     * reset to "". A real string "null" is cleared the same way.
     */
    private static void parseFromJson(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            reportInfo.url = jSONObject.optString(ORIM.decrypt(new byte[]{}, 187));
            if (JSONObject.NULL.toString().equals(reportInfo.url)) {
                reportInfo.url = "";
            }
            reportInfo.host = jSONObject.optString(StringDecoder.decode(new byte[]{}, 170));
            if (JSONObject.NULL.toString().equals(reportInfo.host)) {
                reportInfo.host = "";
            }
            // optInt returns 0 when the key is missing or its value cannot be read as a number,
            // e.g. a value "abc" leaves httpCode at 0.
            reportInfo.httpCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 137));
            reportInfo.resultMessage = jSONObject.optString(ORIM.decrypt(new byte[]{}, 45));
            if (JSONObject.NULL.toString().equals(reportInfo.resultMessage)) {
                reportInfo.resultMessage = "";
            }
            reportInfo.resultCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 126));
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same object; otherwise a
     * new one is created and returned.
     */
    private static JSONObject toJson(ReportInfo reportInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (!(reportInfo.url == null || reportInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 142), reportInfo.url);
        }
        if (!(reportInfo.host == null || reportInfo.host.equals(""))) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 147), reportInfo.host);
        }
        // Zero is skipped: with httpCode 0 the key is left out, and parseFromJson's optInt reads
        // the missing key back as 0, so nothing is lost on a round trip.
        if (reportInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 111), reportInfo.httpCode);
        }
        if (!(reportInfo.resultMessage == null || reportInfo.resultMessage.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 192), reportInfo.resultMessage);
        }
        if (reportInfo.resultCode != 0) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 79), reportInfo.resultCode);
        }
        return jSONObject2;
    }
}
