/*
 * Bridges a web page's card-data request to a network fetch. handle stores the callback, parses
 * the JSON string into a CardDataRequest holding method, params and url, and hands it to a
 * CardDataRequester. That requester's success or error is forwarded to whatever callback is stored
 * when the reply arrives. onDestroy clears the callback, so a reply that comes later is dropped.
 */
package com.kwad.sdk.core.webview.data;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.core.webview.request.CardDataRequester;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements WebHandler {
   private HandlerCallback callback;

   /**
    * Static accessor used by the anonymous request callback to read the callback field at reply
    * time, not the one captured when the request started.
    */
   public static HandlerCallback getCallback(CardDataHandler handler) {
      return handler.callback;
   }

   private void fetchData(CardDataHandler.CardDataRequest request) {
      (new CardDataRequester()).request(request, new CardDataRequester.RequestCallback() {
         @Override
         public final void onSuccess(@NonNull WebCardGetDataResponse response) {
            // Re-read on each reply; after onDestroy it is null and the response is discarded.
            if (CardDataHandler.getCallback(CardDataHandler.this) != null) {
               CardDataHandler.getCallback(CardDataHandler.this).onSuccess(response);
            }

         }

         @Override
         public final void onError(int code, String message) {
            if (CardDataHandler.getCallback(CardDataHandler.this) != null) {
               CardDataHandler.getCallback(CardDataHandler.this).onError(code, message);
            }

         }
      });
   }

   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[0], 3);
   }

   @Override
   public final void handle(String data, @NonNull HandlerCallback callback) {
      // Stored before parsing so both the parse-failure path and the async reply can reach it; a
      // second handle call replaces it, so an earlier in-flight request then reports to the newer
      // callback.
      this.callback = callback;
      CardDataHandler.CardDataRequest request = new CardDataHandler.CardDataRequest();

      try {
         request.parseJson(new JSONObject(data));
         this.fetchData(request);
      } catch (JSONException e) {
         // Malformed data sends no request and reports code -1 instead.
         HandlerCallback currentCallback = this.callback;
         if (currentCallback != null) {
            currentCallback.onError(-1, StringDecoder.decode(new byte[0], 205));
         }

         Logger2.printStackTraceOnly(e);
      }

   }

   @Override
   public final void onDestroy() {
      this.callback = null;
   }

   @KsJson
   public static final class CardDataRequest extends ResponseModel implements JsonModel {
      public String method;
      public String params;
      public String url;
   }
}
