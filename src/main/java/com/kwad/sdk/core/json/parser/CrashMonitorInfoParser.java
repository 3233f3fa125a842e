/*
 * Maps a CrashMonitorInfo to and from a JSONObject as seven string fields. Each JSON key is
 * produced at run time by ORIM.O0000 or O0000.O0000 from an empty byte array and a number.
 * parseJson and toJson only cast the generic JsonModel and hand off to the two static helpers,
 * which hold all the logic. Reading sets every field. Writing emits only fields that are neither
 * null nor empty, so a blank value and an absent key end up looking the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed, since the
        // parser does no type check of its own.
        parseFields((CrashMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toFields((CrashMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites every field of the model from the given object. optString yields an empty string
     * for a missing key, so an absent key clears whatever value the field held before.
     */
    private static void parseFields(CrashMonitorInfo crashMonitorInfo,
                                    JSONObject jSONObject) {
        // A null object leaves the model exactly as it was instead of blanking its fields.
        if (jSONObject == null) {
            return;
        }
        crashMonitorInfo.appId = jSONObject.optString(ORIM.O0000(new byte[]{}, 29));
        // A JSON null comes back from optString as the text that JSONObject.NULL prints, so it is
        // mapped to an empty string here. A real string with that same text is blanked as well.
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.appId)) {
            crashMonitorInfo.appId = "";
        }
        crashMonitorInfo.monitorName = jSONObject.optString(ORIM.O0000(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorName)) {
            crashMonitorInfo.monitorName = "";
        }
        crashMonitorInfo.monitorType = jSONObject.optString(O0000.O0000(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorType)) {
            crashMonitorInfo.monitorType = "";
        }
        crashMonitorInfo.monitorValue = jSONObject.optString(O0000.O0000(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorValue)) {
            crashMonitorInfo.monitorValue = "";
        }
        crashMonitorInfo.monitorMessage = jSONObject.optString(ORIM.O0000(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorMessage)) {
            crashMonitorInfo.monitorMessage = "";
        }
        crashMonitorInfo.monitorDetail = jSONObject.optString(ORIM.O0000(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorDetail)) {
            crashMonitorInfo.monitorDetail = "";
        }
        crashMonitorInfo.monitorExtra = jSONObject.optString(O0000.O0000(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(crashMonitorInfo.monitorExtra)) {
            crashMonitorInfo.monitorExtra = "";
        }
    }

    /**
     * When the caller passes an object, the non-empty fields are added into it, its earlier
     * entries stay, and that same instance is returned; otherwise a new object is built. For
     * example, a model with only monitorName set adds a single entry.
     */
    private static JSONObject toFields(CrashMonitorInfo crashMonitorInfo,
                                       JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and the empty string both count as unset and are skipped, which matches what
        // parseFields stores for missing or null values.
        if (crashMonitorInfo.appId != null && !crashMonitorInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 157),
                    crashMonitorInfo.appId);
        }
        if (crashMonitorInfo.monitorName != null && !crashMonitorInfo.monitorName.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 130),
                    crashMonitorInfo.monitorName);
        }
        if (crashMonitorInfo.monitorType != null && !crashMonitorInfo.monitorType.equals("")) {
            JsonUtils.putValue(jSONObject,
                    O0000.O0000(new byte[]{}, 211), crashMonitorInfo.monitorType);
        }
        if (crashMonitorInfo.monitorValue != null && !crashMonitorInfo.monitorValue.equals("")) {
            JsonUtils.putValue(jSONObject,
                    O0000.O0000(new byte[]{}, 87), crashMonitorInfo.monitorValue);
        }
        if (crashMonitorInfo.monitorMessage != null && !crashMonitorInfo.monitorMessage.equals("")) {
            JsonUtils.putValue(jSONObject,
                    ORIM.O0000(new byte[]{}, 180), crashMonitorInfo.monitorMessage);
        }
        if (crashMonitorInfo.monitorDetail != null && !crashMonitorInfo.monitorDetail.equals("")) {
            JsonUtils.putValue(jSONObject,
                    O0000.O0000(new byte[]{}, 42), crashMonitorInfo.monitorDetail);
        }
        if (crashMonitorInfo.monitorExtra != null && !crashMonitorInfo.monitorExtra.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.O0000(new byte[]{}, 87),
                    crashMonitorInfo.monitorExtra);
        }
        return jSONObject;
    }
}
