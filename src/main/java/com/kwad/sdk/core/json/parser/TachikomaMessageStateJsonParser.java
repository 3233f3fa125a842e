/*
 * Converts the single message string of a StatusParams to and from JSON. On read it maps the text
 * of JSONObject.NULL to "", and on write it leaves out a null or empty message.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.StatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaMessageStateJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseMessageState((StatusParams)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildMessageState((StatusParams)model, json);
   }

   private static void parseMessageState(StatusParams params, JSONObject json) {
      if (json != null) {
         params.message = json.optString(StringDecoder.decrypt(new byte[]{}, 27));
         // Text equal to that of JSONObject.NULL counts as no message and is stored as "".
         if (JSONObject.NULL.toString().equals(params.message)) {
            params.message = "";
         }

      }
   }

   private static JSONObject buildMessageState(StatusParams params, JSONObject json) {
      // A new object is made only when the caller passes null. Otherwise the given object is
      // filled and returned.
      if (json == null) {
         json = new JSONObject();
      }

      // A null message is skipped here, and parsing the result gives "" and not null.
      if (params.message != null && !params.message.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 159), params.message);
      }

      return json;
   }
}
