/*
 * Holds a card's extra data. The base parse handles the annotated fields, then parseJson turns a
 * JSON-string field into an AdTemplate. Any failure leaves adTemplate unset without throwing.
 */
package com.kwad.sdk.core.webview.data.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.zc.dc.ORIM;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardExtraData extends ResponseModel {
   public AdTemplate adTemplate;
   public String cardId;
   public String extra;

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      super.parseJson(json);
      // malformed or missing input is ignored
      try {
         // With null json this lookup throws, and the outer catch ends parsing quietly.
         String templateString = json.optString(ORIM.decrypt(new byte[0], 11));
         if (!StringUtils.isNullString(templateString)) {
            try {
               JSONObject templateJson = new JSONObject(templateString);
               this.adTemplate = new AdTemplate();
               this.adTemplate.parseJson(templateJson);
            } catch (JSONException e) {
               // adTemplate stays unset here, because the instance is created only after the text
               // parses.
               ServiceProvider.reportSdkCaughtException(e);
            }
         }
      } catch (Throwable ignored) {
      }

   }
}
