/*
 * Converts the single content string of a TachikomaInfo to and from JSON for the JsonParser
 * interface. Parsing stores a missing or JSON-null value as the empty string. Writing skips null
 * or empty content, so empty content never produces a key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(TachikomaInfo info, JSONObject json) {
      if (json != null) {
         // With a null object, parseJson returns without touching content, so its prior value
         // stays.
         info.content = json.optString(StringDecoder.decode(new byte[]{}, 0));
         // a JSON null comes back as the text "null"; store it as empty
         if (JSONObject.NULL.toString().equals(info.content)) {
            info.content = "";
         }
      }
   }

   private static JSONObject toJson(TachikomaInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      String content = info.content;
      if (content != null && !content.equals("")) {
         // The result is the caller's object when one is given, so its existing keys are kept and
         // it is changed in place.
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 245), info.content);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((TachikomaInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((TachikomaInfo)model, json);
   }
}
