/*
 * Serialises ResultParams, which holds two flags, an int show time and a long value, to and from
 * JSON. Only true flags and non-zero numbers are written. Parsing a missing key yields false or 0,
 * so the skipped fields round-trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaDisplayStateJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException when the model is not a ResultParams.
      parseDisplayState((ResultParams)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildDisplayState((ResultParams)model, json);
   }

   private static void parseDisplayState(ResultParams params, JSONObject json) {
      // A null object leaves every field of params unchanged.
      if (json != null) {
         params.enabled = json.optBoolean(StringDecoder.decrypt(new byte[]{}, 64));
         params.optionEnabled = json.optBoolean(ORIM.decrypt(new byte[]{}, 142));
         // showTime is read as int and extraValue as long, and absent keys give 0 for both.
         params.showTime = json.optInt(ORIM.decrypt(new byte[]{}, 72));
         params.extraValue = json.optLong(StringDecoder.decrypt(new byte[]{}, 148));
      }
   }

   private static JSONObject buildDisplayState(ResultParams params, JSONObject json) {
      // A supplied object is filled in place and returned, and a new one is made only for null.
      if (json == null) {
         json = new JSONObject();
      }

      if (params.enabled) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 109), params.enabled);
      }

      if (params.optionEnabled) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 38), params.optionEnabled);
      }

      // showTime 0 writes no key and reads back as 0, so zero and absent cannot be told apart.
      if (params.showTime != 0) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 65), params.showTime);
      }

      if (params.extraValue != 0L) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 165), params.extraValue);
      }

      return json;
   }
}
