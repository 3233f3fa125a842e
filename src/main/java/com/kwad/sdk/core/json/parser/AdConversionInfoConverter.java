/*
 * Copies an ad's conversion settings between an AdInfo.AdConversionInfo model and a JSONObject in
 * both directions. The JsonParser methods parseJson and toJson each cast the generic JsonModel and
 * hand off to a private static worker. Reading fills the model's fields from the object, turns the
 * literal null text into an empty string for string fields, and builds fresh nested models for the
 * deep-link list, playable style and small-app jump data. Writing puts each field under a key
 * produced by a decoder call. It skips most empty, zero or false values but always writes the
 * list, the two nested models and the timing numbers. Neither direction keeps state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be used for any number of models; both directions work only
 * on their arguments.
 */
public final class AdConversionInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type, so this parser must
        // only be paired with AdConversionInfo models.
        parseAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the object passed in after filling it, or a new object when that argument is
        // null.
        return buildAdConversionJson((AdInfo.AdConversionInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites the model in place. A null object leaves the model untouched, but any other
     * object resets every field it handles. A key missing from the object sets strings to empty
     * text, numbers to zero or to the decoded fallback, and booleans to false.
     */
    private static void parseAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null read as text becomes an empty string
        adConversionInfo.h5Url = jSONObject.optString(ORIM.decrypt(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // optInt also accepts a numeric string, and yields 0 when the value is missing or cannot
        // be read as a number.
        adConversionInfo.h5Type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 212));
        adConversionInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A new list replaces any earlier one, so parsing twice never mixes entries from two
        // objects.
        adConversionInfo.deeplinkConf = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 91));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject returns null for an element that is not an object. The item is
                // still handed to parseJson and added, so the list keeps one entry per array
                // element.
                deeplinkItemInfo.parseJson(optJSONArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = jSONObject.optString(ORIM.decrypt(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        adConversionInfo.appSecondConfirmationSwitch = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 52));
        adConversionInfo.h5SecondConfirmationSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 63));
        adConversionInfo.appDownloadUrl = jSONObject.optString(ORIM.decrypt(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 103));
        // The fallback is used when the key is missing or not a number. It is decoded text turned
        // into an int by the Integer constructor, which throws NumberFormatException if that text
        // is not a whole number.
        adConversionInfo.retryH5TimeStep = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 50), new Integer(ORIM.decrypt(new byte[]{}, 151)).intValue());
        adConversionInfo.playableUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // Always replaced by a new model, even when the nested object is absent, so this field is
        // not left null after parsing.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 213)));
        adConversionInfo.liveServiceToken = jSONObject.optString(ORIM.decrypt(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number.
        adConversionInfo.liveVisitorId = jSONObject.optLong(ORIM.decrypt(new byte[]{}, 245));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        // This follows the same pattern as playableStyleInfo: a fresh model is made whether or not
        // the nested object is present.
        adConversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(ORIM.decrypt(new byte[]{}, 196)));
        adConversionInfo.webUriSourceType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 27));
        adConversionInfo.callbackUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 170));
        adConversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 91));
        adConversionInfo.interceptH5JumpAppMkt = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 63));
        // Each of these three timing values has its own decoded fallback, parsed the same way as
        // retryH5TimeStep's.
        adConversionInfo.interceptH5JumpTimeOut = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 54), new Integer(ORIM.decrypt(new byte[]{}, 0)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 42), new Integer(ORIM.decrypt(new byte[]{}, 12)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 93), new Integer(ORIM.decrypt(new byte[]{}, 10)).intValue());
        adConversionInfo.isSupportKeepPlaying = jSONObject.optBoolean(ORIM.decrypt(new byte[]{}, 102));
        // This is the long-valued counterpart of the fallbacks above, converted with the Long
        // constructor, which throws NumberFormatException on non-numeric text.
        adConversionInfo.keepPlayingBackOffTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 43), new Long(ORIM.decrypt(new byte[]{}, 32)).longValue());
    }

    /**
     * Writes into the given object so a caller can add these keys to an existing one. A null
     * object is swapped for a new one, and that object is returned.
     */
    private static JSONObject buildAdConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty. An empty h5Url, such as one that
        // parse produced from a null, therefore leaves no key at all.
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 120), adConversionInfo.h5Url);
        }
        // Integers and longs follow the same rule with zero: an h5Type of 0 writes nothing, while
        // 3 writes 3.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 21), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 242), adConversionInfo.deeplinkUrl);
        }
        // The list is passed on without the emptiness check that the strings get.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 188), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 61), adConversionInfo.deeplinkExtra);
        }
        if (adConversionInfo.adExt != null && !adConversionInfo.adExt.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 234), adConversionInfo.adExt);
        }
        // Booleans are written only when true. A false switch leaves no key, which parse reads
        // back as false anyway.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 225), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 108), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 16), adConversionInfo.appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 168), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 241), adConversionInfo.supportThirdDownload);
        }
        // Written without a zero check, unlike the other ints. When this key is absent, parse
        // falls back to a decoded default rather than 0, so omitting a stored 0 could read back as
        // that default instead.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 144), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 199), adConversionInfo.playableUrl);
        }
        // Nested models go through putJsonModel rather than putValue, with no null check at this
        // point.
        JsonUtils.putJsonModel(jSONObject, ORIM.decrypt(new byte[]{}, 50), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 183), adConversionInfo.liveServiceToken);
        }
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putJsonModel(jSONObject, ORIM.decrypt(new byte[]{}, 47), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 158), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 220), adConversionInfo.callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 30), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These three timing values, and keepPlayingBackOffTime below, are likewise always
        // written, for the same round-trip reason as retryH5TimeStep.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 153), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 133), adConversionInfo.isSupportKeepPlaying);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 7), adConversionInfo.keepPlayingBackOffTime);
        return jSONObject;
    }
}
