/*
 * Converts an AdTemplate to and from org.json objects. parseJson hands the template and object to
 * fillTemplate, which reads each field with the opt* accessors, and toJson hands them to
 * buildJson, which writes them back through JsonUtils. Nested parts (the ad info list, scene,
 * player status, page info, status info and pre-cache config) are handled by those models' own
 * parseJson on input and by JsonUtils.putModel on output. Each key is produced at its call site by
 * StringDecoder.decode or ORIM.decrypt. buildJson leaves out a zero, false or empty value only for
 * fields whose read-back default in fillTemplate is that same value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; both directions go through static helpers, so an instance carries no state
 * between calls.
 */
public final class AdTemplateParser implements JsonParser
{
    /**
     * Overwrites the template's fields from the object in one fixed pass. A key that is absent or
     * not convertible sets its field to the accessor's default (0, false or empty text) rather
     * than keeping the old value, so the template ends up reflecting only this object.
     */
    private static void fillTemplate(AdTemplate adTemplate, JSONObject jSONObject) {
        // With no object the template is left entirely unchanged, unlike a present but empty
        // object, which resets every field to its default.
        if (jSONObject == null) {
            return;
        }
        byte[] bArr = {};
        adTemplate.mOriginJString = jSONObject.optString(StringDecoder.decode(bArr, 75));
        // org.json's optString turns a JSON null into its text form, so the result is compared
        // with JSONObject.NULL's text and replaced by an empty string; the same check follows each
        // string field below.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        adTemplate.posId = jSONObject.optLong(ORIM.decrypt(bArr, 244));
        adTemplate.adStyle = jSONObject.optInt(StringDecoder.decode(bArr, 216));
        adTemplate.type = jSONObject.optInt(StringDecoder.decode(bArr, 91));
        adTemplate.subType = jSONObject.optInt(ORIM.decrypt(bArr, 0));
        adTemplate.defaultType = jSONObject.optInt(StringDecoder.decode(bArr, 107));
        adTemplate.contentType = jSONObject.optInt(StringDecoder.decode(bArr, 231));
        // A new list is assigned before the array is looked up, so a missing array leaves an empty
        // list, never null and never the earlier list.
        adTemplate.adInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(bArr, 80));
        if (optJSONArray != null) {
            // Entries are parsed in array order, one AdInfo per index. optJSONObject yields null
            // for an entry that is not an object, and that null still goes to parseJson and still
            // adds an element, so the list length always equals the array length.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(ORIM.decrypt(bArr, 8));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(StringDecoder.decode(bArr, 35));
        adTemplate.mIsFromContent = jSONObject.optBoolean(StringDecoder.decode(bArr, 249));
        adTemplate.extra = jSONObject.optString(StringDecoder.decode(bArr, 80));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(StringDecoder.decode(bArr, 24));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = jSONObject.optLong(StringDecoder.decode(bArr, 19));
        // Each nested model is freshly created and then given whatever optJSONObject returns,
        // which is null when the key is missing or holds a non-object.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecoder.decode(bArr, 168)));
        adTemplate.realShowType = jSONObject.optInt(ORIM.decrypt(bArr, 126));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(ORIM.decrypt(bArr, 102));
        adTemplate.mMediaPlayerType = jSONObject.optInt(ORIM.decrypt(bArr, 242));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(ORIM.decrypt(bArr, 3)));
        // The fallback is built by parsing the text from StringDecoder.decode with new Long. It is
        // evaluated on every call, even when the key is present, so a non-numeric text would throw
        // NumberFormatException here regardless of the input.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(ORIM.decrypt(bArr, 148), new Long(StringDecoder.decode(bArr, 87)).longValue());
        // Same fallback pattern as the line above, with the text coming from ORIM.decrypt.
        adTemplate.mVisibleTimeParam = jSONObject.optLong(StringDecoder.decode(bArr, 105), new Long(ORIM.decrypt(bArr, 131)).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(ORIM.decrypt(bArr, 144));
        adTemplate.mPhotoResponseType = jSONObject.optInt(ORIM.decrypt(bArr, 15));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(bArr, 165)));
        // new Boolean(String) yields true only when the text equals "true", ignoring case; any
        // other text, including null, gives false as the fallback.
        adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(StringDecoder.decode(bArr, 74), new Boolean(ORIM.decrypt(bArr, 127)).booleanValue());
        adTemplate.mIsAudioEnable = jSONObject.optBoolean(ORIM.decrypt(bArr, 129));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecoder.decode(bArr, 226));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecoder.decode(bArr, 198));
        adTemplate.watched = jSONObject.optBoolean(ORIM.decrypt(bArr, 7));
        adTemplate.swipeAngle = jSONObject.optInt(StringDecoder.decode(bArr, 62));
        adTemplate.converted = jSONObject.optBoolean(ORIM.decrypt(bArr, 167));
        // fromCache uses the same Boolean fallback rule, so its default depends on the text
        // ORIM.decrypt returns.
        adTemplate.fromCache = jSONObject.optBoolean(ORIM.decrypt(bArr, 108), new Boolean(ORIM.decrypt(bArr, 44)).booleanValue());
        adTemplate.requestStartTime = jSONObject.optLong(ORIM.decrypt(bArr, 36));
        adTemplate.loadDataTime = jSONObject.optLong(StringDecoder.decode(bArr, 30));
        adTemplate.showStartTime = jSONObject.optLong(ORIM.decrypt(bArr, 172));
        adTemplate.addStartTime = jSONObject.optLong(ORIM.decrypt(bArr, 195));
        adTemplate.showTime = jSONObject.optLong(ORIM.decrypt(bArr, 187));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecoder.decode(bArr, 186));
        adTemplate.downloadDuration = jSONObject.optLong(StringDecoder.decode(bArr, 243));
        adTemplate.adLoadTotalTime = jSONObject.optLong(ORIM.decrypt(bArr, 146));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.decode(bArr, 105));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(bArr, 109)));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(ORIM.decrypt(bArr, 149)));
        adTemplate.isNativeRewardPreview = jSONObject.optBoolean(ORIM.decrypt(bArr, 193));
        adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringDecoder.decode(bArr, 75));
        adTemplate.mInstallApkFormUser = jSONObject.optBoolean(ORIM.decrypt(bArr, 131));
        adTemplate.mClickOpenAppStore = jSONObject.optBoolean(ORIM.decrypt(bArr, 152));
        adTemplate.mDataLoadTraceElement = jSONObject.optString(StringDecoder.decode(bArr, 198));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = jSONObject.optString(StringDecoder.decode(bArr, 47));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
        // new Integer parses the fallback text and throws NumberFormatException if it is not a
        // whole number, even when the key is present.
        adTemplate.downloadType = jSONObject.optInt(ORIM.decrypt(bArr, 155), new Integer(StringDecoder.decode(bArr, 215)).intValue());
    }

    /**
     * Writes the template's fields into the given object, or into a new one when none is given,
     * and returns that object. Most fields are written only when they differ from their read-back
     * default; the others are written unconditionally.
     */
    private static JSONObject buildJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // Callers may pass their own object to have fields merged into it; keys already there and
        // not written here stay as they were.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTemplate.mOriginJString;
        // Null and empty strings are both skipped. Reading the output back sets the field to an
        // empty string, so a null here becomes an empty string after a round trip.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 52), adTemplate.mOriginJString);
        }
        // A zero is omitted because optLong and optInt return 0 for a missing key; for example,
        // posId 0 is left out and reads back as 0.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 246), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 141), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 155), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 238), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 176), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 65), adTemplate.contentType);
        }
        // The ad info list is written even when empty or null; how JsonUtils.putValue encodes a
        // list is decided in JsonUtils.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 142), adTemplate.adInfoList);
        String str2 = adTemplate.impAdExtra;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 14), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 236), adTemplate.llsid);
        }
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 122), adTemplate.mIsFromContent);
        }
        String str3 = adTemplate.extra;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 7), adTemplate.extra);
        }
        String str4 = adTemplate.mUniqueId;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 193), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 34), adTemplate.mBidEcpm);
        }
        // Nested models go through putModel on every call with no check here; any null or empty
        // handling belongs to JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 165), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 203), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 163), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 194), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, ORIM.decrypt(new byte[0], 249), adTemplate.mVideoPlayerStatus);
        // These two times are always written because their read-back fallbacks are parsed texts,
        // not 0. Skipping a 0 here would turn it into that fallback on the next read.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 186), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 166), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 73), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 83), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 206), adTemplate.mPageInfo);
        // Always written, even when false, because its read-back fallback comes from new Boolean
        // and may be true; an omitted false could then read back as true.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 17), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 160), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 104), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 199), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 185), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 44), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 174), adTemplate.converted);
        }
        // fromCache follows the same rule: written in both states, so a false survives a round
        // trip whatever its Boolean fallback text gives.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 16), adTemplate.fromCache);
        if (adTemplate.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 212), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 171), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 193), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 149), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 74), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 110), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 67), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 224), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 211), adTemplate.adShowStartTimeStamp);
        }
        JsonUtils.putModel(jSONObject, ORIM.decrypt(new byte[0], 175), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 8), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 204), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 229), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 33), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 231), adTemplate.mClickOpenAppStore);
        }
        String str5 = adTemplate.mDataLoadTraceElement;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 253), adTemplate.mDataLoadTraceElement);
        }
        String str6 = adTemplate.mDataCacheTraceElement;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 164), adTemplate.mDataCacheTraceElement);
        }
        // downloadType is always written because its read-back fallback comes from parsing text
        // with new Integer. Omitting a 0 would let that fallback replace it.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 230), adTemplate.downloadType);
        // Returns the same object that was filled, which is the caller's object when one was
        // passed in.
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any JsonModel that is not an AdTemplate; a null
        // object is ignored by fillTemplate.
        fillTemplate((AdTemplate) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The same cast applies; the return value is the passed object, or a new one when null was
        // passed.
        return buildJson((AdTemplate) jsonModel, jSONObject);
    }
}
