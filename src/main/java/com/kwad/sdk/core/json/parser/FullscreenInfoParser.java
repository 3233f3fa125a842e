/*
 * Reads and writes a ShowRecord, made of a long time value and an int count, as JSON for the
 * JsonParser interface. Parsing skips a null object. Serializing creates a new object when null is
 * passed and otherwise adds to the given one.
 */
package com.kwad.sdk.core.json.parser;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FullscreenInfoParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(com.kwad.components.ad.fullscreen.cache.ShowRecord record, JSONObject json) {
      if (json != null) {
         // Absent keys give 0L and 0, so a missing entry resets the record instead of keeping its
         // older values.
         record.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 37));
         record.showCount = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 150));
      }
   }

   private static JSONObject toJson(com.kwad.components.ad.fullscreen.cache.ShowRecord record, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero values are omitted, which loses nothing on read, because optLong and optInt return 0
      // for an absent key.
      if (record.lastShowTime != 0L) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 200), record.lastShowTime);
      }

      if (record.showCount != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 55), record.showCount);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((com.kwad.components.ad.fullscreen.cache.ShowRecord)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((com.kwad.components.ad.fullscreen.cache.ShowRecord)model, json);
   }
}
