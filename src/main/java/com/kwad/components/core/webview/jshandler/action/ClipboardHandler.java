/*
 * Handles a web-page request by copying the JSON text field to the clipboard under a decoded
 * label, then reports success or error code -1. If the weakly held context has been collected, or
 * anything throws (such as malformed JSON), the callback is never called.
 */
package com.kwad.components.core.webview.jshandler.action;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.ClipboardUtils;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ClipboardHandler implements WebHandler {
   /**
    * Held weakly so a live bridge handler does not keep the context reachable.
    */
   private final WeakReference<Context> contextRef;

   public ClipboardHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   @Override
   public final void handle(String serialized, @NonNull HandlerCallback handlerCallback) {
      try {
         Context context;
         if(this.contextRef.get() != null) {
            context = this.contextRef.get();
         } else {
            context = null;
         }

         if(context != null) {
            TextParams params = new ClipboardHandler.TextParams();
            params.parseJson(new JSONObject(serialized));
            // Only copyText's boolean decides between onSuccess and onError.
            boolean copied = ClipboardUtils.copyText(context, ORIM.decrypt(new byte[]{}, 152), params.text);
            if(copied) {
               handlerCallback.onSuccess(null);
            } else {
               handlerCallback.onError(-1, ORIM.decrypt(new byte[]{}, 243));
            }
         }
      } catch (Throwable e) {
      }

   }

   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[] {}, 115);
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static class TextParams extends ResponseModel {
      public String text;
   }
}
