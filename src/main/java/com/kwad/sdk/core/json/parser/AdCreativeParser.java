/*
 * Converts the JS ad handler's creative info to and from JSON, carrying a creative id and an ad
 * style. Both JsonParser entry points cast the generic model and hand it to a static helper, so
 * any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAdHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdCreativeParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseCreativeInfo((JsAdHandler.CreativeInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJsonCreativeInfo((JsAdHandler.CreativeInfo)model, json);
   }

   private static void parseCreativeInfo(JsAdHandler.CreativeInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      // When a key is absent, the fallback is a decoded string parsed into a number, so a
      // non-numeric decoded value throws NumberFormatException here.
      info.creativeId = json.optLong(ORIM.decode(new byte[]{}, 49), new Long(StringDecoder.decode(new byte[]{}, 249)).longValue());
      info.adStyle = json.optInt(ORIM.decode(new byte[]{}, 40), new Integer(StringDecoder.decode(new byte[]{}, 151)).intValue());
   }

   /**
    * A null target gets a fresh object, so callers may pass null and still receive output;
    * otherwise the given object is filled and returned.
    */
   private static JSONObject toJsonCreativeInfo(JsAdHandler.CreativeInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }
      JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 23), info.creativeId);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 54), info.adStyle);
      return json;
   }
}
