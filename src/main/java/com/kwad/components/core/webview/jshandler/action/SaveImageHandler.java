/*
 * Saves an image sent from the web page to local storage. handle parses the request on a
 * TaskExecutor thread, where SaveParams splits the data string into a file-name header and Base64
 * image bytes. LocalStorage.write then stores them under a name built from a decoded prefix and
 * the current time. The outcome goes back through IoUtils.runOnUiThread as a success or as error
 * code -1, -2 or -3.
 */
package com.kwad.components.core.webview.jshandler.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalStorage;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.zc.dc.ORIM;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SaveImageHandler implements WebHandler {
   /**
    * A single formatter instance shared by every handler and read through getDateFormat.
    */
   private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 242));
   private final WeakReference<Context> contextRef;

   public SaveImageHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   /**
    * Static entry points that let the background runnable call the private reporting methods.
    * notifyError takes the message before the code, while onError takes the code first.
    */
   public static void notifySuccess(SaveImageHandler handler, HandlerCallback handlerCallback) {
      handler.invokeSuccess(handlerCallback);
   }

   public static void notifyError(SaveImageHandler handler, HandlerCallback handlerCallback, String message, int code) {
      handler.postError(handlerCallback, message, code);
   }

   private void invokeSuccess(final HandlerCallback callback) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 182) + callback);
      IoUtils.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            if(callback != null) {
               callback.onSuccess(null);
            }

         }
      });
   }

   private void postError(final HandlerCallback callback, final String message, final int code) {
      Logger2.d(ORIM.decrypt(new byte[] {}, 58), StringDecoder.decode(new byte[] {}, 91) + message);
      IoUtils.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            if(callback != null) {
               callback.onError(code, message);
            }

         }
      });
   }

   public static SimpleDateFormat getDateFormat() {
      return dateFormat;
   }

   @Override
   @NonNull
   public final String getKey() {
      return ORIM.decrypt(new byte[] {}, 15);
   }

   @Override
   public final void handle(final String json, @NonNull final HandlerCallback callback) {
      // The context is read once into a strong local, so it stays reachable for the whole
      // background task even if the weak reference is cleared meanwhile. If it is already gone,
      // nothing is reported.
      final Context context = this.contextRef.get();
      if(context != null) {
         TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
               try {
                  final SaveParams params = new SaveParams();
                  params.parseJson(new JSONObject(json));
                  Logger2.d(StringDecoder.decode(new byte[] {}, 216), ORIM.decrypt(new byte[] {}, 79) + params.getFileName());
                  final String date = SaveImageHandler.getDateFormat().format(new Date());
                  final String targetName = StringDecoder.decode(new byte[] {}, 191) + date;
                  final LocalWriteResult result = LocalStorage.write(context, params.getFileName(), params.getImageBytes(), targetName);
                  // A SUCCESS result reports success, FAIL reports code -1, and any other result
                  // reports code -2.
                  if(LocalWriteResult.SUCCESS.equals(result)) {
                     SaveImageHandler.notifySuccess(SaveImageHandler.this, callback);
                  } else if(LocalWriteResult.FAIL.equals(result)) {
                     SaveImageHandler.notifyError(SaveImageHandler.this, callback, StringDecoder.decode(new byte[] {}, 237), -1);
                  } else {
                     SaveImageHandler.notifyError(SaveImageHandler.this, callback, ORIM.decrypt(new byte[] {}, 20), -2);
                  }
               } catch (Throwable e) {
                  // Any throwable, such as malformed JSON or a failed write, becomes code -3, with
                  // the exception message appended to a decoded prefix.
                  SaveImageHandler.notifyError(SaveImageHandler.this, callback, StringDecoder.decode(new byte[] {}, 117) + e.getMessage(), -3);
               }

            }
         });
      }
   }

   @Override
   public final void onDestroy() {
   }

   @KsJson
   public static class SaveParams extends ResponseModel {
      /**
       * The raw string filled from JSON; afterParseJson derives fileName and imageBytes from it.
       */
      public String encodedData;
      private String fileName;
      private byte[] imageBytes;

      /**
       * Splits encodedData on a decoded separator, which String.split treats as a regex. With
       * fewer than two parts, both derived fields stay null, and any parts after the second are
       * ignored.
       */
      @Override
      public void afterParseJson(@Nullable JSONObject object) {
         super.afterParseJson(object);
         String[] parts = this.encodedData.split(ORIM.decrypt(new byte[]{}, 127));
         if(parts.length >= 2) {
            String header = parts[0];
            if(header.startsWith(StringDecoder.decode(new byte[] {}, 136))) {
               // Keeps everything after the first five characters, so a 12-character header gives
               // a 7-character name. If the header lacks the prefix, fileName stays null but the
               // bytes are still decoded.
               this.fileName = header.substring(5);
            }

            this.imageBytes = Base64Codec.getInstance().decode(parts[1]);
         }

      }

      public final byte[] getImageBytes() {
         return this.imageBytes;
      }

      public final String getFileName() {
         return this.fileName;
      }
   }
}
