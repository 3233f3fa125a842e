/*
 * Carries a page URL, a data string and a page title between JSON and fields, in both directions.
 * A null object leaves the fields unchanged.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsCardData implements JsonModel {
   public String data;
   public String pageTitle;
   public String pageUrl;

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      if (json != null) {
         // optString yields an empty string for a missing key, so after a non-null object none of
         // these fields is null.
         this.pageUrl = json.optString(StringDecoder.decode(new byte[0], 68));
         this.data = json.optString(StringDecoder.decode(new byte[0], 115));
         this.pageTitle = json.optString(StringDecoder.decode(new byte[0], 57));
      }
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      // Writes the fields as they currently stand, so values set directly are serialized as well
      // as parsed ones.
      JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 110), this.pageUrl);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 93), this.data);
      JsonUtils.putValue(json, ORIM.decrypt(new byte[0], 156), this.pageTitle);
      return json;
   }
}
