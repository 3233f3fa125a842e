/*
 * Maps the two button titles of a LiveReservationPlayEndInfo to and from JSON under the JsonParser
 * interface. Reading falls back to a built-in default title for each key that is absent. Writing
 * always sets both keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(LiveReservationPlayEndInfo info, JSONObject json) {
      if (json != null) {
         // optString returns the fallback only when the key is absent, so a key that is present
         // with an empty value keeps the empty string.
         info.detailBtnTitle = json.optString(StringDecoder.decode(new byte[]{}, 118), new String(com.zc.dc.ORIM.decrypt(new byte[]{}, 162)));
         info.reservationBtnTitle = json.optString(StringDecoder.decode(new byte[]{}, 99), new String(com.zc.dc.ORIM.decrypt(new byte[]{}, 49)));
      }
   }

   private static JSONObject toJson(LiveReservationPlayEndInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The titles are written without any null or empty test, so each call sets both keys
      // whatever they hold.
      com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 113), info.detailBtnTitle);
      com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 74), info.reservationBtnTitle);
      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((LiveReservationPlayEndInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((LiveReservationPlayEndInfo)model, json);
   }
}
