/*
 * Holds card-page data for a web view. The base parse fills the annotated fields first. parseJson
 * then adds page state from a nested object and an ad template from a JSON-string field. That
 * extra step runs only when errorCode and pageCount are both still 0 after the base parse.
 */
package com.kwad.sdk.core.webview.data.card;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardDataResponse extends ResponseModel {
   public AdTemplate adTemplate;
   /**
    * A value of -1 marks adStyle and creativeId as not set; hasNextPage starts true.
    */
   public int adStyle = -1;
   public long creativeId = -1L;
   public int errorCode;
   public boolean hasNextPage = true;
   public boolean isEmpty = false;
   @Deprecated
   public boolean isLegacyFlag;
   @Deprecated
   public boolean isLegacyMode;
   public boolean isLoadingMore = false;
   public int pageCount;
   public WebPageState pageState;
   public int pageType;
   public int styleType;
   public String title;

   public final boolean isHorizontalStyle() {
      // Only styleType 1 counts as horizontal; 0 or any other value does not.
      return 1 == this.styleType;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      super.parseJson(json);
      // malformed or missing input is ignored
      try {
         // Runs only when the base parse left both fields at 0, so values it already set are not
         // overwritten.
         if (this.errorCode == 0 && this.pageCount == 0) {
            if (json != null && json.has(ORIM.decrypt(new byte[0], 27))) {
               JSONObject pageJson = json.optJSONObject(ORIM.decrypt(new byte[0], 192));
               // A missing key makes getInt throw, which jumps to the outer catch and skips the
               // template step below.
               this.errorCode = pageJson.getInt(StringDecoder.decode(new byte[0], 201));
               this.pageCount = pageJson.getInt(ORIM.decrypt(new byte[0], 21));
               this.isLoadingMore = pageJson.optBoolean(StringDecoder.decode(new byte[0], 123));
            }

            // The template arrives as a JSON string rather than an object, so it needs its own
            // parse; an empty value leaves adTemplate unset.
            String templateString = json.optString(ORIM.decrypt(new byte[0], 105));
            if (!StringUtils.isNullString(templateString)) {
               try {
                  JSONObject templateJson = new JSONObject(templateString);
                  this.adTemplate = new AdTemplate();
                  this.adTemplate.parseJson(templateJson);
               } catch (JSONException e) {
                  // Bad template text is reported, but the page fields set above are kept.
                  ServiceProvider.reportSdkCaughtException(e);
               }
            }
         }
      } catch (Throwable ignored) {
      }

   }
}
