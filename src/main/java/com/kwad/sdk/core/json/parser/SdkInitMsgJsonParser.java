/*
 * Turns an SDKInitMsg, made of timing, status, error and count fields, into JSON and back through
 * two private static helpers behind the JsonParser casts. Reading fills two longs, six ints and
 * one string. Writing leaves out zero numbers and null or empty strings, except initStatus, which
 * is written every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgJsonParser implements JsonParser {
   public SdkInitMsgJsonParser() {
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject json) {
      fillFromJson((SDKInitMsg)jsonModel, json);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeToJson((SDKInitMsg)jsonModel, json);
   }

   private static void fillFromJson(SDKInitMsg init, JSONObject json) {
      if (json != null) {
         init.launchIntervalTime = json.optLong(StringDecryptor.decrypt(new byte[0], 220));
         init.totalDurationTime = json.optLong(StringDecryptor.decrypt(new byte[0], 35));
         // Unlike the other reads, initStatus has an explicit fallback: new Integer parses the
         // decrypted text, so a missing key yields that parsed number instead of 0, and text that
         // is not an integer throws NumberFormatException.
         init.initStatus = json.optInt(StringDecoder.decode(new byte[0], 161), (new Integer(StringDecryptor.decrypt(new byte[0], 140))).intValue());
         init.errorReason = json.optString(StringDecryptor.decrypt(new byte[0], 144));
         // Maps the text "null" that optString returns for a JSON null to an empty string.
         if (JSONObject.NULL.toString().equals(init.errorReason)) {
            init.errorReason = "";
         }

         init.initCount = json.optInt(StringDecryptor.decrypt(new byte[0], 80));
         init.initProcess = json.optInt(StringDecryptor.decrypt(new byte[0], 77));
         init.initThread = json.optInt(StringDecoder.decode(new byte[0], 73));
         init.intDynamicSDK = json.optInt(StringDecryptor.decrypt(new byte[0], 220));
         init.intBuildNumber = json.optInt(StringDecryptor.decrypt(new byte[0], 147));
      }
   }

   private static JSONObject writeToJson(SDKInitMsg init, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // A zero long is dropped; for example, launchIntervalTime 0 writes nothing and reads back as
      // 0 through optLong's default.
      if (init.launchIntervalTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 101), init.launchIntervalTime);
      }

      if (init.totalDurationTime != 0L) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 2), init.totalDurationTime);
      }

      // There is no zero check here, so initStatus is always present in the output, even when it
      // is 0.
      JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 45), init.initStatus);
      if (init.errorReason != null && !init.errorReason.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 2), init.errorReason);
      }

      if (init.initCount != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 174), init.initCount);
      }

      if (init.initProcess != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 40), init.initProcess);
      }

      if (init.initThread != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 67), init.initThread);
      }

      if (init.intDynamicSDK != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 27), init.intDynamicSDK);
      }

      if (init.intBuildNumber != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 81), init.intBuildNumber);
      }

      return json;
   }
}
