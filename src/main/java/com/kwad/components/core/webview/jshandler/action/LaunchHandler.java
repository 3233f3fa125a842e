/*
 * Starts a fixed activity, named by a decoded package and class, when the web page asks, and
 * reports success or error code -1 through the callback. The context is held weakly; if it has
 * been collected, nothing is reported.
 */
package com.kwad.components.core.webview.jshandler.action;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;

import com.zc.dc.StringDecoder;

public final class LaunchHandler implements WebHandler {
   private final WeakReference<Context> contextRef;

   public LaunchHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   @SuppressLint({"WrongConstant"})
   private static boolean launchActivity(Context context) {
      try {
         Intent intent = new Intent();
         intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 44),
                 ORIM.decrypt(new byte[]{}, 148)));
         intent.putExtra(ORIM.decrypt(new byte[]{}, 43), true);
         // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
         // NEW_TASK allows a non-activity context to start the activity.
         intent.setFlags(335544320);
         intent.setAction(ORIM.decrypt(new byte[]{}, 77));
         context.startActivity(intent);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decode(new byte[]{}, 88);
   }

   @Override
   public final void handle(String serialized, @NonNull HandlerCallback handlerCallback) {
      if (this.contextRef.get() != null) {
         boolean launched;
         launched = launchActivity(this.contextRef.get());

         // The callback is null-checked here even though it is annotated non-null.
         if (handlerCallback != null) {
            if (launched) {
               handlerCallback.onSuccess(null);
            } else {
               handlerCallback.onError(-1, StringDecoder.decode(new byte[]{}, 247));
            }
         }
      }
   }

   @Override
   public final void onDestroy() {
   }
}
