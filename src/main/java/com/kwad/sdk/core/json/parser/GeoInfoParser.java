/*
 * Converts a KGeoInfo, made of two double coordinates and two int values, to and from JSON under
 * the JsonParser interface. parseJson fills every field from a non-null object. toJson writes each
 * field that is not zero, adding it to the passed object or to a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class GeoInfoParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(com.kwad.sdk.kgeo.KGeoInfo info, JSONObject json) {
      if (json != null) {
         // Coordinates missing from the object become NaN through optDouble, while range and rate
         // fall back to 0.
         info.latitude = json.optDouble(ORIM.decrypt(new byte[]{}, 57));
         info.longitude = json.optDouble(StringDecoder.decode(new byte[]{}, 128));
         info.range = json.optInt(StringDecoder.decode(new byte[]{}, 237));
         info.rate = json.optInt(StringDecoder.decode(new byte[]{}, 148));
      }
   }

   private static JSONObject toJson(com.kwad.sdk.kgeo.KGeoInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A coordinate of exactly 0.0 is dropped, as is a zero range or rate. A NaN coordinate is
      // not equal to 0.0, so it is still written.
      if (info.latitude != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 201), info.latitude);
      }

      if (info.longitude != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 156), info.longitude);
      }

      if (info.range != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 239), info.range);
      }

      if (info.rate != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 118), info.rate);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((com.kwad.sdk.kgeo.KGeoInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((com.kwad.sdk.kgeo.KGeoInfo)model, json);
   }
}
