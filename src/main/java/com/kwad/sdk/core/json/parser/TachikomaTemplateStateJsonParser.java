/*
 * Reads and writes the templateId string of a SettingsParams, the only field this parser touches,
 * with a cast from the generic model on each side.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.SettingsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaTemplateStateJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException when the model is not a SettingsParams.
      parseTemplateState((SettingsParams)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildTemplateState((SettingsParams)model, json);
   }

   private static void parseTemplateState(SettingsParams params, JSONObject json) {
      // With a null object, templateId keeps its current value, which may be null.
      if (json != null) {
         params.templateId = json.optString(StringDecoder.decrypt(new byte[]{}, 113));
         // Text equal to that of JSONObject.NULL is stored as "".
         if (JSONObject.NULL.toString().equals(params.templateId)) {
            params.templateId = "";
         }

      }
   }

   private static JSONObject buildTemplateState(SettingsParams params, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A null or empty id writes no key, and parsing that output gives "", so a null id becomes
      // "" after a round trip.
      if (params.templateId != null && !params.templateId.equals("")) {
         JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 0), params.templateId);
      }

      return json;
   }
}
