/*
 * Copies the two integer fields of an AdStyleInfo between the model and a JSONObject through the
 * JsonParser interface. parseJson casts the model and fills it from the object. toJson casts it
 * and writes only the nonzero fields, into the given object or into a new one when null is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.model.AdStyleInfo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdStyleInfoParser implements com.kwad.sdk.core.JsonParser {
   /**
    * A null object leaves both fields unchanged. A missing or non-numeric key sets its field to 0
    * through optInt.
    */
   private static void fillFromJson(AdStyleInfo info, JSONObject json) {
      if (json != null) {
         info.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 18));
         info.extraStyle = json.optInt(StringDecoder.decode(new byte[]{}, 137));
      }
   }

   private static JSONObject toJson(AdStyleInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.adStyle != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 185), info.adStyle);
      }

      if (info.extraStyle != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 54), info.extraStyle);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((AdStyleInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo)model, json);
   }
}
