/*
 * Converts an AppInfo model to and from a JSONObject, with every key produced at run time by
 * StringDecoder.decode or ORIM.decrypt. parseJson and toJson implement JsonParser by casting the
 * JsonModel to AppInfo and passing it to a private static helper. readFromJson copies each handled
 * field using opt getters, so a missing key yields a default instead of an exception. writeToJson
 * adds a key only when the field differs from its default, so zero, false, null and empty values
 * leave no trace in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException when the model is not an AppInfo. The model is filled
        // in place and nothing is returned.
        readFromJson((AppInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AppInfo) jsonModel, jSONObject);
    }

    /**
     * A null object is ignored and the model keeps its current values. A missing key reads as 0
     * for optInt, an empty string for optString and false for optBoolean.
     */
    private static void readFromJson(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            appInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 113));
            appInfo.appName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 242));
            // optString can return the text of JSONObject.NULL for a JSON null value, so that text
            // is mapped back to an empty string. A literal string equal to it in the payload is
            // emptied the same way. Every string field below repeats this check.
            if (JSONObject.NULL.toString().equals(appInfo.appName)) {
                appInfo.appName = "";
            }
            appInfo.pkgName = jSONObject.optString(ORIM.decrypt(new byte[]{}, 126));
            if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
                appInfo.pkgName = "";
            }
            appInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 157));
            if (JSONObject.NULL.toString().equals(appInfo.version)) {
                appInfo.version = "";
            }
            appInfo.versionCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 190));
            appInfo.sourceType = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 72));
            appInfo.md5 = jSONObject.optString(ORIM.decrypt(new byte[]{}, 120));
            if (JSONObject.NULL.toString().equals(appInfo.md5)) {
                appInfo.md5 = "";
            }
            appInfo.url = jSONObject.optString(ORIM.decrypt(new byte[]{}, 160));
            if (JSONObject.NULL.toString().equals(appInfo.url)) {
                appInfo.url = "";
            }
            appInfo.deepLink = jSONObject.optString(StringDecoder.decode(new byte[]{}, 121));
            if (JSONObject.NULL.toString().equals(appInfo.deepLink)) {
                appInfo.deepLink = "";
            }
            appInfo.icon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 112));
            if (JSONObject.NULL.toString().equals(appInfo.icon)) {
                appInfo.icon = "";
            }
            appInfo.description = jSONObject.optString(ORIM.decrypt(new byte[]{}, 168));
            if (JSONObject.NULL.toString().equals(appInfo.description)) {
                appInfo.description = "";
            }
            appInfo.appId = jSONObject.optString(ORIM.decrypt(new byte[]{}, 53));
            if (JSONObject.NULL.toString().equals(appInfo.appId)) {
                appInfo.appId = "";
            }
            appInfo.permissionUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 187));
            if (JSONObject.NULL.toString().equals(appInfo.permissionUrl)) {
                appInfo.permissionUrl = "";
            }
            appInfo.hasPermission = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 33));
            appInfo.showPrivacy = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 74));
            appInfo.showDetail = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 193));
        }
    }

    /**
     * When the caller passes no object, a new one is created and returned. A passed object is
     * written into and returned, and any keys it already holds stay unless a put here replaces
     * them.
     */
    private static JSONObject writeToJson(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Numbers are written only when nonzero. Because optInt reads a missing key as 0, a type
        // of 0 and an absent key look the same to a reader.
        if (appInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), appInfo.type);
        }
        // A string that is null or empty produces no key, and the read side turns a missing key
        // into an empty string.
        if (!(appInfo.appName == null || appInfo.appName.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 28), appInfo.appName);
        }
        if (!(appInfo.pkgName == null || appInfo.pkgName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 222), appInfo.pkgName);
        }
        if (!(appInfo.version == null || appInfo.version.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 148), appInfo.version);
        }
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 159), appInfo.versionCode);
        }
        if (appInfo.sourceType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 10), appInfo.sourceType);
        }
        if (!(appInfo.md5 == null || appInfo.md5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 13), appInfo.md5);
        }
        if (!(appInfo.url == null || appInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 122), appInfo.url);
        }
        if (!(appInfo.deepLink == null || appInfo.deepLink.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 201), appInfo.deepLink);
        }
        if (!(appInfo.icon == null || appInfo.icon.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 197), appInfo.icon);
        }
        if (!(appInfo.description == null || appInfo.description.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 165), appInfo.description);
        }
        if (!(appInfo.appId == null || appInfo.appId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), appInfo.appId);
        }
        if (!(appInfo.permissionUrl == null || appInfo.permissionUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 208), appInfo.permissionUrl);
        }
        // Flags are written only when true. A false flag produces no key, and optBoolean reads a
        // missing key back as false.
        if (appInfo.hasPermission) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 209), appInfo.hasPermission);
        }
        if (appInfo.showPrivacy) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 7), appInfo.showPrivacy);
        }
        if (appInfo.showDetail) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 235), appInfo.showDetail);
        }
        return jSONObject;
    }
}
