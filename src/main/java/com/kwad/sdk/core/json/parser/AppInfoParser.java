/*
 * Maps an AppStatusHandler.AppInfo model to and from a JSONObject: seven string fields, an int
 * version code and a long size. parseJson and toJson only cast the model and call readFields or
 * writeFields, so a model of another type makes the cast throw ClassCastException. An absent key
 * reads back as "" for strings or 0 for numbers. Those are exactly the values writeFields skips,
 * so defaults survive a write followed by a read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser {
    /**
     * A null json leaves every field unchanged. A non-null json overwrites all nine fields, using
     * the defaults for keys it lacks.
     */
    private static void readFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each string field follows the same pattern: optString yields "" for a missing key and
        // "null" for a JSON null, and the check after it maps the latter to "".
        appInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.pkgName = json.optString(StringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }
        appInfo.version = json.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }
        // optInt and optLong return 0 when the key is missing or the value can't be read as a
        // number. A numeric string such as "12" is coerced to 12.
        appInfo.versionCode = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        appInfo.appSize = json.optLong(StringDecoder.decode(new byte[]{}, 2));
        appInfo.md5 = json.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }
        appInfo.url = json.optString(ORIM.decrypt(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.icon = json.optString(ORIM.decrypt(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }
        appInfo.appDescription = json.optString(StringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(appInfo.appDescription)) {
            appInfo.appDescription = "";
        }
    }

    /**
     * Null or empty strings and zero numbers are not written, so a model holding only defaults
     * adds nothing to the object. For example, versionCode 0 with appSize 2048 puts only the size
     * key. A negative number is nonzero and is written.
     */
    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 87), appInfo.appName);
        }
        String pkgName = appInfo.pkgName;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 157), appInfo.pkgName);
        }
        String version = appInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 226), appInfo.version);
        }
        int versionCode = appInfo.versionCode;
        if (versionCode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 121), versionCode);
        }
        long appSize = appInfo.appSize;
        if (appSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 91), appSize);
        }
        String md5 = appInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 110), appInfo.md5);
        }
        String url = appInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), appInfo.url);
        }
        String icon = appInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 133), appInfo.icon);
        }
        String appDescription = appInfo.appDescription;
        if (appDescription != null && !appDescription.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 126), appInfo.appDescription);
        }
        return json;
    }

    /**
     * The overridden entry points only cast and delegate; all field handling lives in the static
     * helpers.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo) model, json);
    }
}
