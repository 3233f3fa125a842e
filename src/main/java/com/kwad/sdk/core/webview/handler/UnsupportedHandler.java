/*
 * Fallback handler that rejects any call with code -1 and a fixed message; its key is empty and it
 * keeps no state.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.zc.dc.ORIM;

public final class UnsupportedHandler implements WebHandler {
   @Override
   @NonNull
   public final String getKey() {
      return "";
   }

   @Override
   public final void handle(String data, @NonNull HandlerCallback callback) {
      callback.onError(-1, ORIM.decrypt(new byte[0], 202));
   }

   @Override
   public final void onDestroy() {
   }
}
