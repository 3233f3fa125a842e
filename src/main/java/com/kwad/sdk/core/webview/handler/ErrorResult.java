/*
 * Immutable error reply for a web call: it holds a result code and message and writes them under
 * two JSON keys. parseJson does nothing, so the class only serializes outward.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {
   private final String errorMsg;
   private final int result;

   public ErrorResult(int result, String errorMsg) {
      this.result = result;
      this.errorMsg = errorMsg;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      // Both values are written as given; the class adds no default code or message.
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 219), this.result);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 202), this.errorMsg);
      return json;
   }
}
