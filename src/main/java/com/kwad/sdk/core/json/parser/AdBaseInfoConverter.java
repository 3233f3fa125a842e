/*
 * Converts an AdInfo.AdBaseInfo to and from an org.json JSONObject, one field at a time. parseJson
 * and toJson cast the model and pass the work to two static helpers. Every JSON key comes from a
 * StringDecoder.decode or ORIM.decrypt call, evaluated at each access. Reading uses the optX
 * methods, so an absent key falls back to 0, false, an empty string or a supplied default, and the
 * literal text of a JSON null becomes an empty string. Writing skips zero numbers, null or empty
 * strings and false booleans, except for a few cache fields and nested values that are always
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models; all the work happens in the
 * static helpers.
 */
public final class AdBaseInfoConverter implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseAdBaseInfo((AdInfo.AdBaseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toAdBaseInfoJson((AdInfo.AdBaseInfo)model, json);
   }

   /**
    * Overwrites the fields of info in place. Every field is assigned even when its key is absent
    * (it gets the optX fallback), so no earlier value of info survives a parse of a non-null json.
    */
   private static void parseAdBaseInfo(AdInfo.AdBaseInfo info, JSONObject json) {
      // A null json leaves info completely unchanged, including its list and nested model fields.
      if(json != null) {
         // optLong returns 0 when the key is absent or its value cannot be coerced to a number;
         // optInt treats the int fields below the same way.
         info.creativeId = json.optLong(ORIM.decrypt(new byte[]{}, 75));
         info.adSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 160));
         info.liveStreamId = json.optString(StringDecoder.decode(new byte[]{}, 77));
         // optString turns an explicit JSON null into the text "null", which equals
         // JSONObject.NULL.toString(), so this check maps it to an empty string. A genuine string
         // value "null" is emptied too. Example: a key holding null gives "", and a missing key
         // already gives "" from optString itself.
         if(JSONObject.NULL.toString().equals(info.liveStreamId)) {
            info.liveStreamId = "";
         }

         info.roiType = json.optInt(StringDecoder.decode(new byte[]{}, 177));
         info.liveDisplayWatchingCount = json.optLong(ORIM.decrypt(new byte[]{}, 120));
         info.universeLiveType = json.optInt(StringDecoder.decode(new byte[]{}, 74));
         info.viewCount = json.optLong(StringDecoder.decode(new byte[]{}, 119));
         info.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 216));
         if(JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
         }

         info.adDescription = json.optString(ORIM.decrypt(new byte[]{}, 96));
         if(JSONObject.NULL.toString().equals(info.adDescription)) {
            info.adDescription = "";
         }

         info.installAppLabel = json.optString(ORIM.decrypt(new byte[]{}, 219));
         if(JSONObject.NULL.toString().equals(info.installAppLabel)) {
            info.installAppLabel = "";
         }

         info.openAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 65));
         if(JSONObject.NULL.toString().equals(info.openAppLabel)) {
            info.openAppLabel = "";
         }

         info.adMarkIcon = json.optString(ORIM.decrypt(new byte[]{}, 253));
         if(JSONObject.NULL.toString().equals(info.adMarkIcon)) {
            info.adMarkIcon = "";
         }

         info.adGrayMarkIcon = json.optString(StringDecoder.decode(new byte[]{}, 138));
         if(JSONObject.NULL.toString().equals(info.adGrayMarkIcon)) {
            info.adGrayMarkIcon = "";
         }

         info.adSourceDescription = json.optString(StringDecoder.decode(new byte[]{}, 33));
         if(JSONObject.NULL.toString().equals(info.adSourceDescription)) {
            info.adSourceDescription = "";
         }

         info.adOperationType = json.optInt(StringDecoder.decode(new byte[]{}, 231));
         info.adActionDescription = json.optString(StringDecoder.decode(new byte[]{}, 177));
         if(JSONObject.NULL.toString().equals(info.adActionDescription)) {
            info.adActionDescription = "";
         }

         info.adActionBarColor = json.optString(ORIM.decrypt(new byte[]{}, 20));
         if(JSONObject.NULL.toString().equals(info.adActionBarColor)) {
            info.adActionBarColor = "";
         }

         info.adShowDuration = json.optInt(ORIM.decrypt(new byte[]{}, 38));
         info.appName = json.optString(StringDecoder.decode(new byte[]{}, 45));
         if(JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
         }

         info.realAppName = json.optString(ORIM.decrypt(new byte[]{}, 125));
         if(JSONObject.NULL.toString().equals(info.realAppName)) {
            info.realAppName = "";
         }

         info.appIconUrl = json.optString(ORIM.decrypt(new byte[]{}, 248));
         if(JSONObject.NULL.toString().equals(info.appIconUrl)) {
            info.appIconUrl = "";
         }

         info.appPackageName = json.optString(StringDecoder.decode(new byte[]{}, 91));
         if(JSONObject.NULL.toString().equals(info.appPackageName)) {
            info.appPackageName = "";
         }

         info.appScore = json.optInt(ORIM.decrypt(new byte[]{}, 131));
         info.appDownloadCountDesc = json.optString(ORIM.decrypt(new byte[]{}, 59));
         if(JSONObject.NULL.toString().equals(info.appDownloadCountDesc)) {
            info.appDownloadCountDesc = "";
         }

         info.appCategory = json.optString(ORIM.decrypt(new byte[]{}, 34));
         if(JSONObject.NULL.toString().equals(info.appCategory)) {
            info.appCategory = "";
         }

         info.appVersion = json.optString(ORIM.decrypt(new byte[]{}, 103));
         if(JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
         }

         info.corporationName = json.optString(ORIM.decrypt(new byte[]{}, 189));
         if(JSONObject.NULL.toString().equals(info.corporationName)) {
            info.corporationName = "";
         }

         info.packageSize = json.optLong(ORIM.decrypt(new byte[]{}, 94));
         // A fresh list replaces any earlier one, so it holds only this JSON's entries. It stays
         // empty when the key is missing or does not hold an array.
         info.appImageUrl = new ArrayList();
         JSONArray array = json.optJSONArray(ORIM.decrypt(new byte[]{}, 28));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each element is cast to String without a check. A number, nested object or JSON
               // null in the array makes the cast throw, and nothing here catches it, so parsing
               // stops with the earlier fields already set.
               info.appImageUrl.add((String)array.opt(i));
            }
         }

         // A new MaterialSize is assigned before its parseJson runs. The field is therefore
         // replaced even when optJSONObject finds no nested object and yields null.
         info.appImageSize = new AdInfo.MaterialSize();
         info.appImageSize.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 55)));
         info.appDescription = json.optString(ORIM.decrypt(new byte[]{}, 230));
         if(JSONObject.NULL.toString().equals(info.appDescription)) {
            info.appDescription = "";
         }

         info.enableSkipAd = json.optInt(ORIM.decrypt(new byte[]{}, 203));
         // These four cache fields pass a second argument that optInt/optLong use instead of 0
         // when the key is absent. Each default is built by parsing a decoded string with new
         // Integer or new Long, which throws NumberFormatException if that string is not numeric.
         info.adCacheSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 112), (new Integer(ORIM.decrypt(new byte[]{}, 5))).intValue());
         info.adCacheSecond = json.optLong(ORIM.decrypt(new byte[]{}, 12), (new Long(ORIM.decrypt(new byte[]{}, 219))).longValue());
         info.adCacheStrategy = json.optInt(ORIM.decrypt(new byte[]{}, 52), (new Integer(StringDecoder.decode(new byte[]{}, 4))).intValue());
         info.adCacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 54), (new Integer(ORIM.decrypt(new byte[]{}, 92))).intValue());
         info.adRolloutSize = json.optInt(StringDecoder.decode(new byte[]{}, 93));
         info.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 32));
         info.ecpm = json.optInt(ORIM.decrypt(new byte[]{}, 129));
         info.videoPlayedNS = json.optString(ORIM.decrypt(new byte[]{}, 24));
         if(JSONObject.NULL.toString().equals(info.videoPlayedNS)) {
            info.videoPlayedNS = "";
         }

         info.videoPlayedNSConfig = json.optString(ORIM.decrypt(new byte[]{}, 1));
         if(JSONObject.NULL.toString().equals(info.videoPlayedNSConfig)) {
            info.videoPlayedNSConfig = "";
         }

         info.productName = json.optString(StringDecoder.decode(new byte[]{}, 173));
         if(JSONObject.NULL.toString().equals(info.productName)) {
            info.productName = "";
         }

         // A fresh ABParams is assigned outside the try, so the field is non-null even when the
         // parsing below fails. toAdBaseInfoJson relies on that when it calls mABParams.toJson().
         info.mABParams = new ABParams();

         try {
            // The AB parameters arrive as a JSON string, not a nested object: optString yields the
            // text and new JSONObject parses it. A missing key yields an empty string, which new
            // JSONObject rejects with a JSONException.
            info.mABParams.parseJson(new JSONObject(json.optString(StringDecoder.decode(new byte[]{}, 57))));
         } catch (Exception e) {
            // Any exception is swallowed here, and parsing continues with the remaining fields.
            ;
         }

         info.showUrl = json.optString(StringDecoder.decode(new byte[]{}, 103));
         if(JSONObject.NULL.toString().equals(info.showUrl)) {
            info.showUrl = "";
         }

         info.clickUrl = json.optString(ORIM.decrypt(new byte[]{}, 199));
         if(JSONObject.NULL.toString().equals(info.clickUrl)) {
            info.clickUrl = "";
         }

         info.convUrl = json.optString(ORIM.decrypt(new byte[]{}, 150));
         if(JSONObject.NULL.toString().equals(info.convUrl)) {
            info.convUrl = "";
         }

         info.adAttributeType = json.optInt(StringDecoder.decode(new byte[]{}, 151));
         // Follows the same pattern as appImageSize: a new H5Config is always assigned, then
         // filled from a nested object that may be null when the key is missing.
         info.apiExpParam = new AdInfo.H5Config();
         info.apiExpParam.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 160)));
         info.taskType = json.optInt(ORIM.decrypt(new byte[]{}, 92));
         info.campaignType = json.optInt(StringDecoder.decode(new byte[]{}, 15));
         info.itemType = json.optInt(StringDecoder.decode(new byte[]{}, 122));
         info.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{}, 2));
         // optBoolean returns false when the key is absent. It also accepts the strings "true" and
         // "false" in any letter case.
         info.extraClickReward = json.optBoolean(ORIM.decrypt(new byte[]{}, 47));
         info.enableClientProofreadTime = json.optBoolean(StringDecoder.decode(new byte[]{}, 31));
      }

   }

   /**
    * Writes info into json, or into a new JSONObject when json is null, and returns that same
    * object. Keys for skipped fields are not touched, so a reused object can keep stale entries
    * from earlier content.
    */
   private static JSONObject toAdBaseInfoJson(AdInfo.AdBaseInfo info, JSONObject json) {
      JSONObject result;
      if(json == null) {
         result = new JSONObject();
      } else {
         result = json;
      }

      // Numeric fields are written only when non-zero. Example: a creativeId of 0 emits no key,
      // while 42 emits the key with 42; a reader using optLong sees 0 for the missing key as well.
      if(info.creativeId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 226), info.creativeId);
      }

      if(info.adSourceType != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 151), info.adSourceType);
      }

      // String fields are written only when non-null and non-empty. A value emptied during
      // parsing, such as one that arrived as JSON null, is left out entirely.
      if(info.liveStreamId != null && !info.liveStreamId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 219), info.liveStreamId);
      }

      if(info.roiType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 157), info.roiType);
      }

      if(info.liveDisplayWatchingCount != 0L) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 120), info.liveDisplayWatchingCount);
      }

      if(info.universeLiveType != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 78), info.universeLiveType);
      }

      if(info.viewCount != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 76), info.viewCount);
      }

      if(info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 153), info.sdkExtraData);
      }

      if(info.adDescription != null && !info.adDescription.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 245), info.adDescription);
      }

      if(info.installAppLabel != null && !info.installAppLabel.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 232), info.installAppLabel);
      }

      if(info.openAppLabel != null && !info.openAppLabel.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 72), info.openAppLabel);
      }

      if(info.adMarkIcon != null && !info.adMarkIcon.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 162), info.adMarkIcon);
      }

      if(info.adGrayMarkIcon != null && !info.adGrayMarkIcon.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 211), info.adGrayMarkIcon);
      }

      if(info.adSourceDescription != null && !info.adSourceDescription.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 145), info.adSourceDescription);
      }

      if(info.adOperationType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 125), info.adOperationType);
      }

      if(info.adActionDescription != null && !info.adActionDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 114), info.adActionDescription);
      }

      if(info.adActionBarColor != null && !info.adActionBarColor.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 74), info.adActionBarColor);
      }

      if(info.adShowDuration != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 87), info.adShowDuration);
      }

      if(info.appName != null && !info.appName.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 67), info.appName);
      }

      if(info.realAppName != null && !info.realAppName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 120), info.realAppName);
      }

      if(info.appIconUrl != null && !info.appIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 134), info.appIconUrl);
      }

      if(info.appPackageName != null && !info.appPackageName.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 101), info.appPackageName);
      }

      if(info.appScore != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 22), info.appScore);
      }

      if(info.appDownloadCountDesc != null && !info.appDownloadCountDesc.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 229), info.appDownloadCountDesc);
      }

      if(info.appCategory != null && !info.appCategory.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 134), info.appCategory);
      }

      if(info.appVersion != null && !info.appVersion.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 187), info.appVersion);
      }

      if(info.corporationName != null && !info.corporationName.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 243), info.corporationName);
      }

      if(info.packageSize != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 3), info.packageSize);
      }

      // The image list and the nested size model are passed without an emptiness check. How null
      // or empty values are stored is decided inside JsonUtils.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 236), info.appImageUrl);
      JsonUtils.putJsonModel(result, StringDecoder.decode(new byte[]{}, 181), info.appImageSize);
      if(info.appDescription != null && !info.appDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 25), info.appDescription);
      }

      if(info.enableSkipAd != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 100), info.enableSkipAd);
      }

      // Unlike the other numeric fields, the four cache settings are written even when zero, so an
      // explicit 0 appears in the output. When parsing, these same fields use a decoded default
      // rather than 0 for a missing key.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 218), info.adCacheSwitch);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 106), info.adCacheSecond);
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 59), info.adCacheStrategy);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 37), info.adCacheSize);
      if(info.adRolloutSize != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 249), info.adRolloutSize);
      }

      if(info.skipSecond != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 169), info.skipSecond);
      }

      if(info.ecpm != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 193), info.ecpm);
      }

      if(info.videoPlayedNS != null && !info.videoPlayedNS.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 250), info.videoPlayedNS);
      }

      if(info.videoPlayedNSConfig != null && !info.videoPlayedNSConfig.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 250), info.videoPlayedNSConfig);
      }

      if(info.productName != null && !info.productName.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 229), info.productName);
      }

      // The AB parameters are serialized to text and stored as a string value. This matches
      // parseAdBaseInfo, which reads a string and parses it with new JSONObject. mABParams must be
      // non-null here, or this line throws NullPointerException.
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 186), info.mABParams.toJson().toString());
      if(info.showUrl != null && !info.showUrl.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 28), info.showUrl);
      }

      if(info.clickUrl != null && !info.clickUrl.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 28), info.clickUrl);
      }

      if(info.convUrl != null && !info.convUrl.equals("")) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 53), info.convUrl);
      }

      if(info.adAttributeType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 188), info.adAttributeType);
      }

      // apiExpParam is written through putJsonModel on every call, with no check, like
      // appImageSize.
      JsonUtils.putJsonModel(result, ORIM.decrypt(new byte[]{}, 93), info.apiExpParam);
      if(info.taskType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 214), info.taskType);
      }

      if(info.campaignType != 0) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 189), info.campaignType);
      }

      if(info.itemType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 17), info.itemType);
      }

      if(info.industryFirstLevelId != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 116), info.industryFirstLevelId);
      }

      // Booleans are written only when true. A false value produces no key, and optBoolean reads a
      // missing key back as false.
      if(info.extraClickReward) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 148), info.extraClickReward);
      }

      if(info.enableClientProofreadTime) {
         JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 214), info.enableClientProofreadTime);
      }

      // When the caller supplied json, this is the same object, already filled in place.
      return result;
   }
}
