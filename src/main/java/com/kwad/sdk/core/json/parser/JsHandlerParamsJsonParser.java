/*
 * Converts a SaveParams model to and from JSON, carrying its single encodedData string; parseJson
 * and toJson cast the model and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.action.SaveImageHandler.SaveParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser implements JsonParser {
   public JsHandlerParamsJsonParser() {
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject json) {
      fillFromJson((SaveParams)jsonModel, json);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeToJson((SaveParams)jsonModel, json);
   }

   private static void fillFromJson(SaveParams params, JSONObject json) {
      if (json != null) {
         params.encodedData = json.optString(StringDecoder.decode(new byte[0], 8));
         // A JSON null comes back from optString as the text "null" and is stored as an empty
         // string instead.
         if (JSONObject.NULL.toString().equals(params.encodedData)) {
            params.encodedData = "";
         }

      }
   }

   private static JSONObject writeToJson(SaveParams params, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Null and empty values are skipped, so the key is absent and a later read gives "" again.
      if (params.encodedData != null && !params.encodedData.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 62), params.encodedData);
      }

      return json;
   }
}
