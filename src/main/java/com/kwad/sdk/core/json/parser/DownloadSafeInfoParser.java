/*
 * Maps AdInfo.DownloadSafeInfo to and from a JSONObject through the JsonParser interface. Both
 * interface methods cast the generic model and hand it to a private static reader or writer. Keys
 * are obtained at runtime from StringDecoder.decode or ORIM.decrypt. Most fields have empty, zero
 * or false as their read fallback and are left out on write when they hold it. Two booleans take
 * their read default from a decoded string and are always written. A nested ComplianceInfo is
 * parsed and written through its own model methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser {
    /**
     * A model of any other type fails with ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readDownloadSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeDownloadSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, json);
    }

    /**
     * Fields are overwritten in place; with a null json the method returns before touching the
     * model, so earlier values survive.
     */
    private static void readDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Because optString turns a JSON null into the text "null", each string read is followed
        // by a check that resets that text to an empty string.
        downloadSafeInfo.permissionInfo = json.optString(StringDecoder.decode(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = json.optString(StringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong returns 0 when the key is missing or not numeric, so no null check is needed.
        downloadSafeInfo.packageSize = json.optLong(ORIM.decrypt(new byte[]{}, 125));
        downloadSafeInfo.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = json.optString(ORIM.decrypt(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = json.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = json.optString(ORIM.decrypt(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // These two booleans fall back to false when absent or not convertible.
        downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 42));
        downloadSafeInfo.secWindowPopSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 114));
        // The fallback is new Boolean(decoded string), which is true only when that string equals
        // "true" ignoring case and false otherwise, null included; booleanValue then unwraps it
        // for optBoolean.
        downloadSafeInfo.downloadPauseEnable = json.optBoolean(ORIM.decrypt(new byte[]{}, 215), new Boolean(StringDecoder.decode(new byte[]{}, 204)).booleanValue());
        downloadSafeInfo.windowPopUrl = json.optString(ORIM.decrypt(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Same fallback scheme as downloadPauseEnable, with its default decoded from a separate
        // call.
        downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 121), new Boolean(ORIM.decrypt(new byte[]{}, 205)).booleanValue());
        downloadSafeInfo.webPageTipbarText = json.optString(ORIM.decrypt(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = json.optString(StringDecoder.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A fresh ComplianceInfo is created on every read, replacing any earlier instance.
        // optJSONObject hands it null when the key is missing or its value is not a JSON object,
        // so an absent block is handled by ComplianceInfo.parseJson.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 86)));
        downloadSafeInfo.recordNumber = json.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Creates a new JSONObject when none is supplied, then for most fields adds only set values:
     * non-empty strings, a non-zero packageSize and true flags.
     */
    private static JSONObject writeDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String permissionInfo = downloadSafeInfo.permissionInfo;
        if (permissionInfo != null && !permissionInfo.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 136), downloadSafeInfo.permissionInfo);
        }
        String appName = downloadSafeInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), downloadSafeInfo.appName);
        }
        String corporationName = downloadSafeInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), downloadSafeInfo.corporationName);
        }
        // Zero is the optLong fallback, so omitting it loses nothing for a reader that uses
        // optLong without a default.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 201), downloadSafeInfo.packageSize);
        }
        String appVersion = downloadSafeInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), downloadSafeInfo.appVersion);
        }
        String appPrivacyUrl = downloadSafeInfo.appPrivacyUrl;
        if (appPrivacyUrl != null && !appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 113), downloadSafeInfo.appPrivacyUrl);
        }
        String appPermissionInfoUrl = downloadSafeInfo.appPermissionInfoUrl;
        if (appPermissionInfoUrl != null && !appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 10), downloadSafeInfo.appPermissionInfoUrl);
        }
        String introductionInfo = downloadSafeInfo.introductionInfo;
        if (introductionInfo != null && !introductionInfo.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 18), downloadSafeInfo.introductionInfo);
        }
        String introductionInfoUrl = downloadSafeInfo.introductionInfoUrl;
        if (introductionInfoUrl != null && !introductionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), downloadSafeInfo.introductionInfoUrl);
        }
        // False flags are skipped, since optBoolean with no default yields false for a missing key
        // anyway.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 39), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 84), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written even when false, unlike the switches above. Its read fallback comes from a
        // decoded string rather than being fixed at false, so leaving out a false value could make
        // a later read produce something else.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 226), downloadSafeInfo.downloadPauseEnable);
        String windowPopUrl = downloadSafeInfo.windowPopUrl;
        if (windowPopUrl != null && !windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), downloadSafeInfo.windowPopUrl);
        }
        // Always written, for the same reason as downloadPauseEnable.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), downloadSafeInfo.webPageTipbarSwitch);
        String webPageTipbarText = downloadSafeInfo.webPageTipbarText;
        if (webPageTipbarText != null && !webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 2), downloadSafeInfo.webPageTipbarText);
        }
        String autoDownloadUrl = downloadSafeInfo.autoDownloadUrl;
        if (autoDownloadUrl != null && !autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 135), downloadSafeInfo.autoDownloadUrl);
        }
        // Called with no null check on complianceInfo; what is stored for a null model depends on
        // JsonUtils.putModel.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 78), downloadSafeInfo.complianceInfo);
        String recordNumber = downloadSafeInfo.recordNumber;
        if (recordNumber != null && !recordNumber.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 52), downloadSafeInfo.recordNumber);
        }
        // Returns the caller's object when one was passed, so several writers can fill one JSON
        // object.
        return json;
    }
}
