/*
 * Pulls the payload string out of a JSON request for the parameter-handler base class. Any
 * failure, including malformed JSON, is caught and returns null instead of throwing.
 */
package com.kwad.components.core.webview.jshandler.action;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.JsParamHandler;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class ParamJsonHandler extends JsParamHandler {
   @Override
   public final String parseParam(String json) {
      String value;
      try {
         Params params = new Params();
         params.parseJson(new JSONObject(json));
         value = params.payload;
      } catch (Throwable e) {
         value = null;
      }

      return value;
   }

   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[] {}, 2);
   }

   @KsJson
   public static class Params extends ResponseModel {
      public String payload;
   }
}
