/*
 * Reads and writes the enabled flag and the integer type of a TachikomaFlagState. The writer emits
 * only true and non-zero values, and absent keys parse as false and 0, so its output parses back
 * to the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagStateJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException for any model that is not a TachikomaFlagState.
      parseFlagState((TachikomaFlagState)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildFlagState((TachikomaFlagState)model, json);
   }

   private static void parseFlagState(TachikomaFlagState state, JSONObject json) {
      // A null object leaves both fields as they were.
      if (json != null) {
         state.enabled = json.optBoolean(ORIM.decrypt(new byte[]{}, 250));
         state.type = json.optInt(ORIM.decrypt(new byte[]{}, 58));
      }
   }

   private static JSONObject buildFlagState(TachikomaFlagState state, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      if (state.enabled) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 159), state.enabled);
      }

      // For example, type 3 is written and reads back as 3, while type 0 is not written and reads
      // back as 0 through optInt's default.
      if (state.type != 0) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 23), state.type);
      }

      return json;
   }
}
