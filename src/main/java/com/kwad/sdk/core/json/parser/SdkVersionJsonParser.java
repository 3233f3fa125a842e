/*
 * Reads and writes a ReportInfo, an int flag plus sdkVersion and appId strings, as JSON; parseJson
 * and toJson cast the model and pass it to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.configreport.CommercialConfigReporter.ReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionJsonParser implements JsonParser {
   public SdkVersionJsonParser() {
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject json) {
      fillFromJson((ReportInfo)jsonModel, json);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeToJson((ReportInfo)jsonModel, json);
   }

   private static void fillFromJson(ReportInfo info, JSONObject json) {
      // When json is null, the info object keeps whatever values it already held.
      if (json != null) {
         info.flag = json.optInt(StringDecoder.decode(new byte[0], 79));
         info.sdkVersion = json.optString(StringDecoder.decode(new byte[0], 104));
         // optString yields "null" for a JSON null; that text is replaced by "" so callers see an
         // empty version.
         if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
         }

         info.appId = json.optString(StringDecoder.decode(new byte[0], 191));
         if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
         }

      }
   }

   private static JSONObject writeToJson(ReportInfo info, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Only non-zero flags and non-empty strings are written, so an info with flag 0 and an empty
      // appId produces an object holding just sdkVersion.
      if (info.flag != 0) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 162), info.flag);
      }

      if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 168), info.sdkVersion);
      }

      if (info.appId != null && !info.appId.equals("")) {
         JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[0], 87), info.appId);
      }

      return json;
   }
}
