/*
 * Converts a DownloadParams model to and from a JSONObject, field by field, for callers that use
 * the JsonParser interface. parseJson and toJson each cast the generic model to DownloadParams and
 * pass it to a private static reader or writer. Each JSON key is produced at runtime by
 * StringDecoder.decode or ORIM.decrypt rather than written as a literal. The reader fills every
 * field it handles and falls back to empty strings, zero and false. The writer leaves out exactly
 * those fallback values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonParser {
    /**
     * Passing a model that is not a DownloadParams throws ClassCastException at the cast.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readDownloadParams((DownloadParams) jsonModel, json);
    }

    /**
     * Returns the object passed in with fields added, or a new object when json is null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeDownloadParams((DownloadParams) jsonModel, json);
    }

    /**
     * Overwrites each listed field of downloadParams in place; a null json leaves the model
     * unchanged rather than resetting it.
     */
    private static void readDownloadParams(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields an empty string for a missing key and the text "null" for a JSON null
        // value, so each string field is followed by a check that maps "null" back to an empty
        // string; a real value spelled null is cleared the same way.
        downloadParams.mDownloadid = json.optString(StringDecoder.decode(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decode(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(ORIM.decrypt(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(ORIM.decrypt(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // Numeric and boolean fields need no null check: optLong, optInt and optBoolean fall back
        // to 0 or false when the key is missing or its value cannot be converted.
        downloadParams.mAppSize = json.optLong(StringDecoder.decode(new byte[]{}, 165));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(ORIM.decrypt(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        downloadParams.mTaskId = json.optInt(ORIM.decrypt(new byte[]{}, 195));
        downloadParams.filePath = json.optString(ORIM.decrypt(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        downloadParams.requestInstallPermission = json.optBoolean(StringDecoder.decode(new byte[]{}, 111));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decode(new byte[]{}, 200));
        downloadParams.downloadPlace = json.optInt(ORIM.decrypt(new byte[]{}, 184));
    }

    /**
     * Writes only values that differ from the reader's fallbacks: non-empty strings, non-zero
     * numbers and true booleans. Skipped fields leave any key already present in json untouched.
     */
    private static JSONObject writeDownloadParams(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null test comes first so equals is never called on a null field; both null and empty
        // strings are skipped.
        String downloadId = downloadParams.mDownloadid;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 155), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), downloadParams.mAppName);
        }
        String packageName = downloadParams.mPkgname;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 45), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 84), downloadParams.mVersionCode);
        }
        // A size of 0 is treated as unset and omitted, so a real zero size never appears in the
        // output.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 126), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 159), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 150), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 130), downloadParams.filePath);
        }
        // False is omitted; a reader using optBoolean without a default gets false for the missing
        // key anyway.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 126), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 175), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), downloadParams.downloadPlace);
        }
        // The caller's own instance is returned when one was supplied, so several writes can build
        // up one object.
        return json;
    }
}
