/*
 * Serializes a LiveInfo, made of status, duration and user-count fields plus two display strings,
 * to and from JSON for the JsonParser interface. parseJson overwrites all seven fields from a
 * non-null object and maps a JSON null display string to empty. toJson writes numeric fields only
 * when they are nonzero, and strings only when they are neither null nor empty. Because of the
 * empty-string mapping on read, those keys stay out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveInfo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class LiveInfoParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(LiveInfo info, JSONObject json) {
      if (json != null) {
         // Missing numeric keys give 0 for the ints and 0L for the longs. A missing string key
         // gives the empty string from optString.
         info.status = json.optInt(StringDecoder.decode(new byte[]{}, 239));
         info.totalWatchingDuration = json.optLong(StringDecoder.decode(new byte[]{}, 134));
         info.watchingUserCount = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 107));
         info.displayWatchingUserCount = json.optString(com.zc.dc.ORIM.decrypt(new byte[]{}, 103));
         // a JSON null comes back as the text "null"; store it as empty
         if (JSONObject.NULL.toString().equals(info.displayWatchingUserCount)) {
            info.displayWatchingUserCount = "";
         }

         info.liveDuration = json.optLong(com.zc.dc.ORIM.decrypt(new byte[]{}, 1));
         info.likeUserCount = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 192));
         info.displayLikeUserCount = json.optString(StringDecoder.decode(new byte[]{}, 116));
         // This applies the same null-to-empty mapping used for the watching count to the
         // like-count text.
         if (JSONObject.NULL.toString().equals(info.displayLikeUserCount)) {
            info.displayLikeUserCount = "";
         }
      }

   }

   private static JSONObject toJson(LiveInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.status != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 217), info.status);
      }

      // The two durations are longs and are compared with 0L, so a duration of 0 is left out.
      if (info.totalWatchingDuration != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 64), info.totalWatchingDuration);
      }

      if (info.watchingUserCount != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 158), info.watchingUserCount);
      }

      // The local variable holds each string for its null and empty test. A null or empty string
      // is skipped, so a value parsed from an absent key or from a JSON null is not written back.
      String displayCount = info.displayWatchingUserCount;
      if (displayCount != null && !displayCount.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 226), info.displayWatchingUserCount);
      }

      if (info.liveDuration != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 84), info.liveDuration);
      }

      if (info.likeUserCount != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 84), info.likeUserCount);
      }

      displayCount = info.displayLikeUserCount;
      if (displayCount != null && !displayCount.equals("")) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 36), info.displayLikeUserCount);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((LiveInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((LiveInfo)model, json);
   }
}
