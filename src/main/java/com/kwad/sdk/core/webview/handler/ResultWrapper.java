/*
 * Success envelope for web-call replies: it fixes result at 1 and nests the payload model's JSON
 * under a second key. parseJson is empty, so the class is write-only.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {
   public final JsonModel payload;
   public final int result;

   public ResultWrapper(JsonModel payload) {
      // No constructor takes a code, so every wrapper reports 1.
      this.result = 1;
      this.payload = payload;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 252), this.result);
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[0], 110), this.payload);
      return json;
   }
}
