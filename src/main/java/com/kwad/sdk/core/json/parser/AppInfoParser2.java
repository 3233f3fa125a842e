/*
 * Moves device and app details for an AppInfoHandler.AppInfo between the model and a JSONObject.
 * Parsing reads every field with opt accessors, turning missing numbers into 0 and missing or
 * JSON-null strings into empty text. Building writes only fields that are set, skipping null or
 * empty strings and zero ints. Under these rules an empty string and a missing key, or 0 and a
 * missing key, cannot be told apart after either method runs. Both entry points cast the model, so
 * any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AppInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAppInfo((AppInfoHandler.AppInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAppInfo((AppInfoHandler.AppInfo) jsonModel, json);
    }

    private static void parseAppInfo(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // A null object returns at once, and the model keeps whatever values it already held.
        if (json == null) {
            return;
        }
        // optString returns an empty string for an absent key. Together with the check below,
        // every string field ends up non-null after parsing.
        appInfo.sdkVersion = json.optString(ORIM.decrypt(new byte[]{}, 42));
        // optString returns the text "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt gives 0 for a missing key. A numeric string such as "12" is converted to 12,
        // while non-numeric text gives 0.
        appInfo.sdkVersionCode = json.optInt(ORIM.decrypt(new byte[]{}, 51));
        appInfo.sdkApiVersion = json.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(appInfo.sdkApiVersion)) {
            appInfo.sdkApiVersion = "";
        }
        appInfo.sdkApiVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 118));
        appInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 131));
        appInfo.appVersion = json.optString(ORIM.decrypt(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(ORIM.decrypt(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.deviceId = json.optString(ORIM.decrypt(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        appInfo.networkType = json.optString(ORIM.decrypt(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(appInfo.networkType)) {
            appInfo.networkType = "";
        }
        appInfo.model = json.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.manufacturer = json.optString(ORIM.decrypt(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(appInfo.manufacturer)) {
            appInfo.manufacturer = "";
        }
        appInfo.osType = json.optInt(ORIM.decrypt(new byte[]{}, 35));
        appInfo.systemVersion = json.optString(ORIM.decrypt(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(appInfo.systemVersion)) {
            appInfo.systemVersion = "";
        }
        appInfo.osApi = json.optInt(ORIM.decrypt(new byte[]{}, 131));
        appInfo.language = json.optString(ORIM.decrypt(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(ORIM.decrypt(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        // Screen and bar sizes default to 0 when absent. buildAppInfo then treats that 0 as unset
        // and omits the key.
        appInfo.screenWidth = json.optInt(StringDecoder.decode(new byte[]{}, 132));
        appInfo.screenHeight = json.optInt(ORIM.decrypt(new byte[]{}, 177));
        appInfo.statusBarHeight = json.optInt(ORIM.decrypt(new byte[]{}, 35));
        appInfo.titleBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 9));
    }

    private static JSONObject buildAppInfo(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        // A null target is replaced by a fresh object; otherwise the caller's object is filled in
        // place.
        if (json == null) {
            json = new JSONObject();
        }
        String sdkVersion = appInfo.sdkVersion;
        // Strings are written only when non-null and non-empty, so a field cleared to "" during
        // parsing is left out of the output entirely.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), appInfo.sdkVersion);
        }
        int sdkVersionCode = appInfo.sdkVersionCode;
        // Zero ints are treated as unset, so a field whose true value is 0 is omitted just like
        // one that was never set.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), sdkVersionCode);
        }
        String sdkApiVersion = appInfo.sdkApiVersion;
        if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), appInfo.sdkApiVersion);
        }
        int sdkApiVersionCode = appInfo.sdkApiVersionCode;
        if (sdkApiVersionCode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 96), sdkApiVersionCode);
        }
        int sdkType = appInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 117), sdkType);
        }
        String appVersion = appInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 105), appInfo.appVersion);
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 243), appInfo.appName);
        }
        String appId = appInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 189), appInfo.appId);
        }
        String deviceId = appInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 34), appInfo.deviceId);
        }
        String networkType = appInfo.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), appInfo.networkType);
        }
        String model = appInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 177), appInfo.model);
        }
        String manufacturer = appInfo.manufacturer;
        if (manufacturer != null && !manufacturer.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 22), appInfo.manufacturer);
        }
        int osType = appInfo.osType;
        if (osType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 226), osType);
        }
        String systemVersion = appInfo.systemVersion;
        if (systemVersion != null && !systemVersion.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 7), appInfo.systemVersion);
        }
        int osApi = appInfo.osApi;
        if (osApi != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), osApi);
        }
        String language = appInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), appInfo.language);
        }
        String locale = appInfo.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), appInfo.locale);
        }
        int screenWidth = appInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 173), screenWidth);
        }
        int screenHeight = appInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), screenHeight);
        }
        int statusBarHeight = appInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), statusBarHeight);
        }
        int titleBarHeight = appInfo.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 97), titleBarHeight);
        }
        // When the caller passed a non-null object, this is that same object, now carrying the
        // added keys.
        return json;
    }
}
