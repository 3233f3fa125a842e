/*
 * Converts an AdInfo model to and from a JSONObject through the SDK's JsonParser interface.
 * parseJson fills the model's nested section objects, its track list and its scalar download and
 * state fields from a JSON object, and toJson writes them back. Every key is produced at run time
 * by one of two decoding helpers rather than written as a literal. Parsing replaces every nested
 * section with a new instance and reads absent scalars as 0, false or an empty string, while
 * building skips scalars that still hold those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so both entry points simply delegate to the static helpers and one instance can
 * serve any model.
 */
public final class AdInfoConverter implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast means a model that is not an AdInfo fails with ClassCastException before any
        // field is read.
        parseAdInfo((AdInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns whatever buildAdInfoJson returns: the caller's object when one is given,
        // otherwise a new one.
        return buildAdInfoJson((AdInfo) model, json);
    }

    private static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        // A null input leaves adInfo untouched, including any sections it kept from an earlier
        // parse.
        if (json == null) {
            return;
        }
        // Each section is created and assigned before its parseJson call, so after a non-null
        // parse every section field is non-null even when its key is absent and optJSONObject
        // hands null to the section parser.
        AdInfo.AdBaseInfo adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo = adBaseInfo;
        adBaseInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 186)));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 39)));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 196)));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 110)));
        // A new list replaces any earlier one, so parsing the same model twice does not accumulate
        // tracks.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackArray = json.optJSONArray(StringDecoder.decode(new byte[0], 109));
        if (trackArray != null) {
            for (int i = 0; i < trackArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for elements that are not objects, yet an
                // AdTrackInfo is still appended for each of them, so a three-element array yields
                // three entries in array order.
                adTrackInfo.parseJson(trackArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 190)));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 123)));
        // optInt and optLong return 0 when the key is missing or its value cannot be read as a
        // number, and coerce a numeric string such as "7" to 7.
        adInfo.status = json.optInt(ORIM.decrypt(new byte[0], 191));
        adInfo.progress = json.optInt(StringDecoder.decode(new byte[0], 24));
        adInfo.soFarBytes = json.optLong(StringDecoder.decode(new byte[0], 14));
        adInfo.totalBytes = json.optLong(ORIM.decrypt(new byte[0], 89));
        // optString yields the text "null" for JSON null values; store an empty string instead
        adInfo.downloadFilePath = json.optString(StringDecoder.decode(new byte[0], 27));
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = json.optString(StringDecoder.decode(new byte[0], 95));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = json.optLong(ORIM.decrypt(new byte[0], 162));
        // optBoolean falls back to false for a missing or non-boolean value, which matches
        // buildAdInfoJson writing these flags only when true.
        adInfo.isAllowVideoAutoPlay = json.optBoolean(ORIM.decrypt(new byte[0], 22));
        adInfo.ksUaPattern = json.optBoolean(StringDecoder.decode(new byte[0], 102));
        adInfo.unionMark = json.optBoolean(ORIM.decrypt(new byte[0], 8));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 175)));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 154)));
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 133)));
        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 105)));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 180)));
        // adStyleInfo and adStyleInfo2 are separate AdStyleInfo instances, each filled from its
        // own decoded key.
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 16)));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 31)));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 120)));
        adInfo.serverExt = json.optString(ORIM.decrypt(new byte[0], 95));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 181)));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 146)));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 198)));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(ORIM.decrypt(new byte[0], 150)));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 214)));
        // A missing action type reads as 0, the same value buildAdInfoJson treats as absent.
        adInfo.ocpcActionType = json.optInt(ORIM.decrypt(new byte[0], 178));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 128)));
        // trace gets the same "null"-text to empty-string treatment as the other string fields
        // above.
        adInfo.trace = json.optString(ORIM.decrypt(new byte[0], 51));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject json) {
        // When the caller passes an object, fields are added to it in place and that same instance
        // is returned, so any keys it already holds survive unless a put below uses the same key.
        if (json == null) {
            json = new JSONObject();
        }
        // Section models are handed to putModel with no default check, unlike the scalars further
        // down.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 123), adInfo.adBaseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 217), adInfo.advertiserInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 125), adInfo.adConversionInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 206), adInfo.adMaterialInfo);
        // The track list goes through putValue as one list rather than element by element through
        // putModel.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 65), adInfo.adTrackInfoList);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 25), adInfo.downloadSafeInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 242), adInfo.unDownloadConf);
        // Zero scalars are omitted, because a missing key reads back as 0 through optInt or
        // optLong in parseAdInfo; for example status 0 writes nothing, while progress 42 is
        // written.
        if (adInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 57), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 71), adInfo.progress);
        }
        if (adInfo.soFarBytes != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 210), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 217), adInfo.totalBytes);
        }
        String downloadFilePath = adInfo.downloadFilePath;
        // Both null and empty paths are skipped; a path holding the text "null" is still written,
        // since only parsing maps that text to an empty string.
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 137), adInfo.downloadFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 124), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 56), adInfo.mStartDownloadTime);
        }
        // Only true flags are written, as false is what optBoolean returns for an absent key.
        if (adInfo.isAllowVideoAutoPlay) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 184), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 36), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 42), adInfo.unionMark);
        }
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 177), adInfo.adPreloadInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 100), adInfo.adSplashInfo);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 23), adInfo.adBannerInfo);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 15), adInfo.adDrawInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 155), adInfo.adStyleInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 35), adInfo.adStyleInfo2);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 194), adInfo.adAggregateInfo);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 140), adInfo.adRewardInfo);
        String serverExt = adInfo.serverExt;
        // serverExt follows the same null-or-empty skip rule as downloadFilePath and downloadId.
        if (serverExt != null && !serverExt.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 8), adInfo.serverExt);
        }
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 147), adInfo.adStyleConfInfo);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 218), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 179), adInfo.adFeedInfo);
        JsonUtils.putModel(json, ORIM.decrypt(new byte[0], 48), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 137), adInfo.adProductInfo);
        // The test is != 0 rather than > 0, so a negative action type such as -1 is still written.
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 172), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 15), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 169), adInfo.trace);
        }
        // The result is never null, because a null argument was replaced with a new object at the
        // start.
        return json;
    }
}
