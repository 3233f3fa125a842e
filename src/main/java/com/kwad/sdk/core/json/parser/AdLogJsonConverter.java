/*
 * Converts an AdLogInfo record to and from a flat JSONObject, field by field. parseJson and toJson
 * are the JsonParser entry points; each casts the model and hands off to a private static worker.
 * readFromJson reads every field with opt getters, so absent keys fall back to zero, empty or null
 * values. toJson writes only fields holding a non-default value, so a record written and then read
 * back gets those same defaults for the omitted fields. The two nested models, the ad template and
 * the extra info, are handled by their own parseJson and by JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of records; all work happens in the two
 * static helpers.
 */
public final class AdLogJsonConverter implements JsonParser {
    /**
     * Any JsonModel other than an AdLogInfo fails this cast with a ClassCastException before any
     * field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdLogInfo) jsonModel, json);
    }

    /**
     * Uses the same cast rule as parseJson; the returned object is the one filled in by the static
     * toJson, which is either the caller's json or a new one.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdLogInfo) jsonModel, json);
    }

    /**
     * Overwrites every listed field of info from json whenever json is non-null, so values already
     * set on info are replaced rather than merged.
     */
    private static void readFromJson(AdLogInfo info, JSONObject json) {
        // A null source leaves info exactly as it was, including its previous adTemplate and
        // extraInfo.
        if (json == null) {
            return;
        }
        // A fresh AdTemplate is made on every call, even when the nested object is absent, so
        // adTemplate is never left null after a non-null json is parsed.
        info.adTemplate = new AdTemplate();
        // optJSONObject yields null when the key is missing or does not hold an object; that null
        // is passed on to AdTemplate.parseJson as it is.
        info.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 14)));
        // extraJson is kept as the raw nested JSONObject, or null when absent, rather than being
        // parsed into a model.
        info.extraJson = json.optJSONObject(ORIM.decrypt(new byte[]{}, 212));
        // optInt returns 0 for a missing key and coerces where it can, so a numeric string such as
        // "3" reads as 3; the int fields below all follow this rule.
        info.actionType = json.optInt(StringDecoder.decode(new byte[]{}, 197));
        info.actionSubType = json.optInt(ORIM.decrypt(new byte[]{}, 28));
        info.sceneType = json.optInt(StringDecoder.decode(new byte[]{}, 61));
        info.retryCount = json.optInt(ORIM.decrypt(new byte[]{}, 12));
        info.pageType = json.optInt(StringDecoder.decode(new byte[]{}, 0));
        info.elementType = json.optInt(StringDecoder.decode(new byte[]{}, 235));
        // optString returns "" for a missing key, but a key holding JSON null comes back as the
        // text "null".
        info.elementId = json.optString(ORIM.decrypt(new byte[]{}, 253));
        // Turns that "null" text into "", so a JSON null and a missing key end up alike; a real
        // string value "null" is cleared by this check too. Every string field below repeats the
        // same pattern.
        if (JSONObject.NULL.toString().equals(info.elementId)) {
            info.elementId = "";
        }
        // Time and duration fields use optLong, so values beyond the int range survive, and a
        // missing key reads as 0.
        info.actionTime = json.optLong(ORIM.decrypt(new byte[]{}, 45));
        info.playStatus = json.optInt(ORIM.decrypt(new byte[]{}, 180));
        info.playDuration = json.optLong(StringDecoder.decode(new byte[]{}, 251));
        info.adnType = json.optInt(StringDecoder.decode(new byte[]{}, 255));
        info.adnName = json.optString(ORIM.decrypt(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(info.adnName)) {
            info.adnName = "";
        }
        info.adnPosId = json.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(info.adnPosId)) {
            info.adnPosId = "";
        }
        info.adnRequestId = json.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(info.adnRequestId)) {
            info.adnRequestId = "";
        }
        info.adnExtra = json.optString(ORIM.decrypt(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(info.adnExtra)) {
            info.adnExtra = "";
        }
        info.adnRank = json.optInt(StringDecoder.decode(new byte[]{}, 39));
        info.adnLoadStatus = json.optInt(ORIM.decrypt(new byte[]{}, 188));
        info.adnMaterialType = json.optInt(ORIM.decrypt(new byte[]{}, 224));
        info.adnMaterialUrl = json.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(info.adnMaterialUrl)) {
            info.adnMaterialUrl = "";
        }
        info.materialCount = json.optInt(StringDecoder.decode(new byte[]{}, 139));
        info.clickSource = json.optInt(StringDecoder.decode(new byte[]{}, 192));
        info.clickUrl = json.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(info.clickUrl)) {
            info.clickUrl = "";
        }
        info.landingPageType = json.optInt(StringDecoder.decode(new byte[]{}, 116));
        info.landingPageUrl = json.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(info.landingPageUrl)) {
            info.landingPageUrl = "";
        }
        info.installStatus = json.optInt(ORIM.decrypt(new byte[]{}, 197));
        info.downloadSource = json.optInt(StringDecoder.decode(new byte[]{}, 140));
        info.downloadType = json.optInt(ORIM.decrypt(new byte[]{}, 145));
        info.packageName = json.optString(StringDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
        info.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.failCode = json.optInt(ORIM.decrypt(new byte[]{}, 248));
        info.errorCode = json.optInt(ORIM.decrypt(new byte[]{}, 125));
        info.errorMessage = json.optString(ORIM.decrypt(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(info.errorMessage)) {
            info.errorMessage = "";
        }
        info.failReason = json.optString(ORIM.decrypt(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(info.failReason)) {
            info.failReason = "";
        }
        info.sourceType = json.optInt(ORIM.decrypt(new byte[]{}, 52));
        info.networkType = json.optInt(ORIM.decrypt(new byte[]{}, 54));
        info.startTime = json.optLong(ORIM.decrypt(new byte[]{}, 214));
        info.endTime = json.optLong(StringDecoder.decode(new byte[]{}, 177));
        info.costTime = json.optLong(StringDecoder.decode(new byte[]{}, 2));
        info.progress = json.optInt(ORIM.decrypt(new byte[]{}, 42));
        info.installSource = json.optInt(ORIM.decrypt(new byte[]{}, 151));
        info.downloadStatus = json.optInt(ORIM.decrypt(new byte[]{}, 227));
        info.downloadResult = json.optInt(ORIM.decrypt(new byte[]{}, 137));
        // Like adTemplate, extraInfo is always replaced by a new instance before parsing.
        info.extraInfo = new AdLog.ExtraInfo();
        // A null nested object goes straight to ExtraInfo.parseJson, as it does for the ad
        // template.
        info.extraInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 0)));
        info.triggerType = json.optInt(StringDecoder.decode(new byte[]{}, 144));
        info.waitTime = json.optLong(StringDecoder.decode(new byte[]{}, 163));
        info.pageStatus = json.optInt(ORIM.decrypt(new byte[]{}, 162));
        info.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 99));
        info.posType = json.optInt(StringDecoder.decode(new byte[]{}, 216));
        // optDouble returns NaN, not 0, when the key is missing, unlike the int and long getters
        // above.
        info.price = json.optDouble(StringDecoder.decode(new byte[]{}, 89));
        // bidInfo is read with optString, so a nested object or array stored under this key comes
        // back as its JSON text.
        info.bidInfo = json.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(info.bidInfo)) {
            info.bidInfo = "";
        }
        info.bidType = json.optInt(StringDecoder.decode(new byte[]{}, 115));
        info.bidResult = json.optInt(ORIM.decrypt(new byte[]{}, 167));
        info.adxResult = json.optInt(ORIM.decrypt(new byte[]{}, 232));
        info.adxType = json.optInt(StringDecoder.decode(new byte[]{}, 74));
        info.renderType = json.optInt(ORIM.decrypt(new byte[]{}, 17));
        info.renderResult = json.optInt(ORIM.decrypt(new byte[]{}, 172));
        info.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 244));
        info.cacheType = json.optInt(ORIM.decrypt(new byte[]{}, 153));
        // cacheInfo is the last field read; any field added here also needs a write in toJson with
        // the matching key, or it will not survive a round trip.
        info.cacheInfo = json.optString(ORIM.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(info.cacheInfo)) {
            info.cacheInfo = "";
        }
    }

    /**
     * Builds the JSON form of info. The nested models are written first, then each scalar field
     * behind a default-value test, so zero, null and empty values never produce a key.
     */
    private static JSONObject toJson(AdLogInfo info, JSONObject json) {
        // A null target is replaced with a new JSONObject, so the method never returns null. A
        // non-null target is filled in place, and any of its existing keys not rewritten here are
        // kept.
        if (json == null) {
            json = new JSONObject();
        }
        // adTemplate, extraJson and extraInfo are handed over without a null or default check;
        // what ends up in json for a null model depends on JsonUtils.
        JsonUtils.putModel(json, ORIM.decrypt(new byte[]{}, 94), info.adTemplate);
        // extraJson is stored as the nested object itself, matching how readFromJson keeps it
        // unparsed.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), info.extraJson);
        // Each numeric field is copied into a local and written only when non-zero; optInt reads a
        // missing key as 0, so a zero still round-trips even though no key is stored. For example,
        // actionType 0 writes nothing and reads back as 0, while actionType 2 writes 2 and reads
        // back as 2.
        int actionType = info.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 213), actionType);
        }
        int actionSubType = info.actionSubType;
        if (actionSubType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 19), actionSubType);
        }
        int sceneType = info.sceneType;
        if (sceneType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 211), sceneType);
        }
        int retryCount = info.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), retryCount);
        }
        int pageType = info.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), pageType);
        }
        int elementType = info.elementType;
        if (elementType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), elementType);
        }
        // Strings are skipped when null or empty. Because the read side maps a missing key to "",
        // a null elementId comes back as "" rather than null.
        String elementId = info.elementId;
        if (elementId != null && !elementId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), info.elementId);
        }
        // Long fields use the same test; only exactly 0 is skipped, so a negative time is still
        // written.
        long actionTime = info.actionTime;
        if (actionTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 60), actionTime);
        }
        int playStatus = info.playStatus;
        if (playStatus != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 68), playStatus);
        }
        long playDuration = info.playDuration;
        if (playDuration != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 16), playDuration);
        }
        int adnType = info.adnType;
        if (adnType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 54), adnType);
        }
        // Like the other strings, adnName is checked for null before equals is called, so a null
        // field never throws here.
        String adnName = info.adnName;
        if (adnName != null && !adnName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), info.adnName);
        }
        String adnPosId = info.adnPosId;
        if (adnPosId != null && !adnPosId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 186), info.adnPosId);
        }
        String adnRequestId = info.adnRequestId;
        if (adnRequestId != null && !adnRequestId.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 107), info.adnRequestId);
        }
        String adnExtra = info.adnExtra;
        if (adnExtra != null && !adnExtra.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 2), info.adnExtra);
        }
        int adnRank = info.adnRank;
        if (adnRank != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), adnRank);
        }
        int adnLoadStatus = info.adnLoadStatus;
        if (adnLoadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), adnLoadStatus);
        }
        int adnMaterialType = info.adnMaterialType;
        if (adnMaterialType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 26), adnMaterialType);
        }
        String adnMaterialUrl = info.adnMaterialUrl;
        if (adnMaterialUrl != null && !adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), info.adnMaterialUrl);
        }
        int materialCount = info.materialCount;
        if (materialCount != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 62), materialCount);
        }
        int clickSource = info.clickSource;
        if (clickSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), clickSource);
        }
        String clickUrl = info.clickUrl;
        if (clickUrl != null && !clickUrl.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 118), info.clickUrl);
        }
        int landingPageType = info.landingPageType;
        if (landingPageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), landingPageType);
        }
        String landingPageUrl = info.landingPageUrl;
        if (landingPageUrl != null && !landingPageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), info.landingPageUrl);
        }
        int installStatus = info.installStatus;
        if (installStatus != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 88), installStatus);
        }
        int downloadSource = info.downloadSource;
        if (downloadSource != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 86), downloadSource);
        }
        int downloadType = info.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 240), downloadType);
        }
        String packageName = info.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 242), info.packageName);
        }
        String appVersion = info.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), info.appVersion);
        }
        int failCode = info.failCode;
        if (failCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), failCode);
        }
        int errorCode = info.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), errorCode);
        }
        String errorMessage = info.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 7), info.errorMessage);
        }
        String failReason = info.failReason;
        if (failReason != null && !failReason.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 200), info.failReason);
        }
        int sourceType = info.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 160), sourceType);
        }
        int networkType = info.networkType;
        if (networkType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 132), networkType);
        }
        // startTime, endTime and costTime are each written on their own; nothing here checks that
        // costTime equals endTime minus startTime.
        long startTime = info.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 214), startTime);
        }
        long endTime = info.endTime;
        if (endTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 212), endTime);
        }
        long costTime = info.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 139), costTime);
        }
        int progress = info.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), progress);
        }
        int installSource = info.installSource;
        if (installSource != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 254), installSource);
        }
        int downloadStatus = info.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), downloadStatus);
        }
        int downloadResult = info.downloadResult;
        if (downloadResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), downloadResult);
        }
        // extraInfo sits among the scalar fields in write order but, like adTemplate, is written
        // without any check.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 34), info.extraInfo);
        int triggerType = info.triggerType;
        if (triggerType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 126), triggerType);
        }
        long waitTime = info.waitTime;
        if (waitTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), waitTime);
        }
        int pageStatus = info.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), pageStatus);
        }
        int adStyle = info.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), adStyle);
        }
        int posType = info.posType;
        if (posType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 5), posType);
        }
        // price is compared with 0.0 exactly. Both 0.0 and -0.0 are skipped. NaN is not equal to
        // 0.0, so a price left as NaN by optDouble in readFromJson passes the test and reaches
        // putValue.
        double price = info.price;
        if (price != 0.0d) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 70), price);
        }
        String bidInfo = info.bidInfo;
        if (bidInfo != null && !bidInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), info.bidInfo);
        }
        int bidType = info.bidType;
        if (bidType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), bidType);
        }
        int bidResult = info.bidResult;
        if (bidResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), bidResult);
        }
        int adxResult = info.adxResult;
        if (adxResult != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 60), adxResult);
        }
        int adxType = info.adxType;
        if (adxType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), adxType);
        }
        int renderType = info.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 69), renderType);
        }
        int renderResult = info.renderResult;
        if (renderResult != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 196), renderResult);
        }
        int loadType = info.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 83), loadType);
        }
        int cacheType = info.cacheType;
        if (cacheType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), cacheType);
        }
        // cacheInfo is the last field written; a string made only of spaces is non-empty and is
        // therefore written.
        String cacheInfo = info.cacheInfo;
        if (cacheInfo != null && !cacheInfo.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 134), info.cacheInfo);
        }
        // Returns the same object that was filled, so a caller that passed its own json can ignore
        // the return value.
        return json;
    }
}
