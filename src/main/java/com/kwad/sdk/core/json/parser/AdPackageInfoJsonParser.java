/*
 * Copies an ApkInfo's six string fields, two int fields and one boolean between the model and a
 * JSONObject. parseJson and toJson cast the JsonModel to ApkInfo and delegate to readFields or
 * writeFields. Reading turns absent and JSON-null strings into the empty string. Writing omits
 * every field still at its empty, zero or false default, so the output holds only populated
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdPackageInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ApkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ApkInfo) jsonModel, jSONObject);
    }

    private static void readFields(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key but the text "null" for a JSON null value, so
        // each string read is followed by a check that turns "null" into "". For an object whose
        // value here is null, appId ends as "", never as "null". A real string "null" is flattened
        // the same way.
        apkInfo.appId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(apkInfo.appId)) {
            apkInfo.appId = "";
        }
        apkInfo.md5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.localPath = jSONObject.optString(ORIM.decrypt(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(apkInfo.localPath)) {
            apkInfo.localPath = "";
        }
        apkInfo.packageUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }
        apkInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        apkInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        // loadType, packageType and hasUpdate fall back to 0, 0 and false when their keys are
        // absent or hold values that optInt or optBoolean cannot convert.
        apkInfo.loadType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 116));
        apkInfo.packageType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 142));
        apkInfo.hasUpdate = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 113));
    }

    private static JSONObject writeFields(ApkInfo apkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so an ApkInfo filled by readFields with appId
        // "" produces no entry for it at all.
        if (!(apkInfo.appId == null || apkInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 146), apkInfo.appId);
        }
        if (!(apkInfo.md5 == null || apkInfo.md5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), apkInfo.md5);
        }
        if (!(apkInfo.localPath == null || apkInfo.localPath.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 103), apkInfo.localPath);
        }
        if (!(apkInfo.packageUrl == null || apkInfo.packageUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 116), apkInfo.packageUrl);
        }
        if (!(apkInfo.version == null || apkInfo.version.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 85), apkInfo.version);
        }
        if (!(apkInfo.appName == null || apkInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 173), apkInfo.appName);
        }
        // Ints are written only when non-zero and hasUpdate only when true, so an all-default
        // ApkInfo yields an empty object.
        if (apkInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), apkInfo.loadType);
        }
        if (apkInfo.packageType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 224), apkInfo.packageType);
        }
        if (apkInfo.hasUpdate) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 248), apkInfo.hasUpdate);
        }
        return jSONObject;
    }
}
