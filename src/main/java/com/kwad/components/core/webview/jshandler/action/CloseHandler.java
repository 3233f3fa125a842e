/*
 * Forwards a close request from the web page to the registered listener through
 * IoUtils.runOnUiThread; the request body and callback are ignored. onDestroy drops the listener,
 * and the runnable reads it only when it runs, so a request still queued at destroy time does
 * nothing.
 */
package com.kwad.components.core.webview.jshandler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;
import com.zc.dc.ORIM;

public final class CloseHandler implements WebHandler {
   private CloseListener host;

   public CloseHandler(CloseListener listener) {
      this.host = listener;
   }

   @Override
   public final void onDestroy() {
      this.host = null;
   }

   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[] {}, 9);
   }

   @Override
   public final void handle(String serialized, @NonNull HandlerCallback handlerCallback) {
      IoUtils.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            if(CloseHandler.this.host != null) {
               CloseHandler.this.host.onClose();
            }
         }
      });
   }
}
