/*
 * Maps a SceneImpl to and from a JSONObject through the JsonParser interface. Parsing copies each
 * scalar field from the object and builds fresh nested models that each parse their own
 * sub-object. It also turns the text of JSONObject.NULL into an empty string. Building writes the
 * nested models unconditionally and writes the scalar fields only when they differ from their
 * defaults of 0 or empty text, so a skipped field parses back to the same default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException for any model that is not a SceneImpl.
      parseScene((SceneImpl)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildScene((SceneImpl)model, json);
   }

   private static void parseScene(SceneImpl scene, JSONObject json) {
      // With a null object nothing is read and nothing is reset, so the scene keeps its earlier
      // values.
      if (json != null) {
         // Every parse replaces the URLPackage with a new instance, so nested state from an
         // earlier parse is dropped rather than merged. The label and both extra-data models below
         // work the same way.
         scene.urlPackage = new URLPackage();
         // optJSONObject gives null when the key is absent or not an object, and that null goes
         // straight to the nested parser.
         scene.urlPackage.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 56)));
         // Missing numeric keys read as 0, which buildScene treats as unset and leaves out.
         scene.posId = json.optLong(ORIM.decrypt(new byte[]{}, 195));
         scene.entryScene = json.optLong(ORIM.decrypt(new byte[]{}, 185));
         scene.adNum = json.optInt(StringDecoder.decrypt(new byte[]{}, 121));
         scene.action = json.optInt(StringDecoder.decrypt(new byte[]{}, 227));
         scene.width = json.optInt(StringDecoder.decrypt(new byte[]{}, 128));
         scene.height = json.optInt(ORIM.decrypt(new byte[]{}, 161));
         scene.adStyle = json.optInt(ORIM.decrypt(new byte[]{}, 217));
         scene.screenOrientation = json.optInt(ORIM.decrypt(new byte[]{}, 228));
         scene.mKsAdLabel = new AdLabelImpl();
         scene.mKsAdLabel.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 228)));
         scene.splashExtraData = new SplashExtraDataImpl();
         scene.splashExtraData.parseJson(json.optJSONObject(ORIM.decrypt(new byte[]{}, 194)));
         scene.nativeAdExtraData = new NativeAdExtraDataImpl();
         scene.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decrypt(new byte[]{}, 10)));
         scene.promoteId = json.optString(ORIM.decrypt(new byte[]{}, 32));
         // A value whose text equals that of JSONObject.NULL is stored as an empty string, so the
         // field never keeps that marker text. The same check follows each string read below.
         if (JSONObject.NULL.toString().equals(scene.promoteId)) {
            scene.promoteId = "";
         }

         scene.comment = json.optString(StringDecoder.decrypt(new byte[]{}, 86));
         if (JSONObject.NULL.toString().equals(scene.comment)) {
            scene.comment = "";
         }

         // Both rates are read as long, so an absent key gives 0.
         scene.userCommRateBuying = json.optLong(StringDecoder.decrypt(new byte[]{}, 76));
         scene.userCommRateSharing = json.optLong(StringDecoder.decrypt(new byte[]{}, 57));
         scene.backUrl = json.optString(StringDecoder.decrypt(new byte[]{}, 154));
         if (JSONObject.NULL.toString().equals(scene.backUrl)) {
            scene.backUrl = "";
         }

         scene.bidResponse = json.optString(StringDecoder.decrypt(new byte[]{}, 55));
         if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
            scene.bidResponse = "";
         }

         scene.bidResponseV2 = json.optString(StringDecoder.decrypt(new byte[]{}, 73));
         if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
            scene.bidResponseV2 = "";
         }

      }
   }

   /**
    * When the caller supplies an object, it is filled in place and returned. A new object is made
    * only for null.
    */
   private static JSONObject buildScene(SceneImpl scene, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Nested models are written with no null or default check, so what happens with a null model
      // is decided by JsonUtils.putModel.
      JsonUtils.putModel(json, StringDecoder.decrypt(new byte[]{}, 230), scene.urlPackage);
      // Zero is skipped so that an unset value stays absent. For example, posId 0 writes nothing
      // and parses back as optLong's 0, while posId 42 is written and parses back as 42.
      if (scene.posId != 0L) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 179), scene.posId);
      }

      if (scene.entryScene != 0L) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 113), scene.entryScene);
      }

      if (scene.adNum != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 85), scene.adNum);
      }

      if (scene.action != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 87), scene.action);
      }

      if (scene.width != 0) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 82), scene.width);
      }

      if (scene.height != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 200), scene.height);
      }

      if (scene.adStyle != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 139), scene.adStyle);
      }

      if (scene.screenOrientation != 0) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 70), scene.screenOrientation);
      }

      // All three nested models are written each time, unlike the scalar fields around them.
      JsonUtils.putModel(json, StringDecoder.decrypt(new byte[]{}, 43), scene.mKsAdLabel);
      JsonUtils.putModel(json, ORIM.decrypt(new byte[]{}, 103), scene.splashExtraData);
      JsonUtils.putModel(json, ORIM.decrypt(new byte[]{}, 53), scene.nativeAdExtraData);
      // Null and empty strings are both left out. Parsing the result then gives "" for the missing
      // key, so a null field comes back as "" and not as null.
      if (scene.promoteId != null && !scene.promoteId.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 64), scene.promoteId);
      }

      if (scene.comment != null && !scene.comment.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 222), scene.comment);
      }

      // Like the other numbers, the rates are written only when non-zero.
      if (scene.userCommRateBuying != 0L) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 186), scene.userCommRateBuying);
      }

      if (scene.userCommRateSharing != 0L) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 237), scene.userCommRateSharing);
      }

      if (scene.backUrl != null && !scene.backUrl.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 157), scene.backUrl);
      }

      if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 239), scene.bidResponse);
      }

      if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 148), scene.bidResponseV2);
      }

      return json;
   }
}
