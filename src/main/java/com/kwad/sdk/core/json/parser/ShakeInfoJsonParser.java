/*
 * Converts an AdMatrixInfo.ShakeInfo to and from JSON. Parsing reads two text fields, two ints and
 * two booleans. Building writes back only the fields that differ from their defaults. Missing keys
 * parse as "", 0 or false, so a field that was skipped comes back with the value it had.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Any other model type makes the cast throw ClassCastException.
      parseShakeInfo((AdMatrixInfo.ShakeInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildShakeInfo((AdMatrixInfo.ShakeInfo)model, json);
   }

   private static void parseShakeInfo(AdMatrixInfo.ShakeInfo info, JSONObject json) {
      // With a null object the info keeps all its previous values.
      if (json != null) {
         info.title = json.optString(StringDecoder.decrypt(new byte[]{}, 229));
         // Text equal to that of JSONObject.NULL is stored as "", and the subtitle gets the same
         // treatment.
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.subtitle = json.optString(StringDecoder.decrypt(new byte[]{}, 19));
         if (JSONObject.NULL.toString().equals(info.subtitle)) {
            info.subtitle = "";
         }

         // Absent keys give 0 for acceleration and componentIndex and false for the two flags.
         info.acceleration = json.optInt(StringDecoder.decrypt(new byte[]{}, 154));
         info.clickDisabled = json.optBoolean(ORIM.decrypt(new byte[]{}, 133));
         info.componentIndex = json.optInt(StringDecoder.decrypt(new byte[]{}, 21));
         info.enable = json.optBoolean(ORIM.decrypt(new byte[]{}, 155));
      }
   }

   private static JSONObject buildShakeInfo(AdMatrixInfo.ShakeInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A null or empty title writes nothing, and parsing that output gives "".
      if (info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 90), info.title);
      }

      if (info.subtitle != null && !info.subtitle.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 103), info.subtitle);
      }

      if (info.acceleration != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 247), info.acceleration);
      }

      // Booleans are written only when true, so enable set to false produces no key and reads back
      // as false.
      if (info.clickDisabled) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 68), info.clickDisabled);
      }

      if (info.componentIndex != 0) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 235), info.componentIndex);
      }

      if (info.enable) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 8), info.enable);
      }

      return json;
   }
}
