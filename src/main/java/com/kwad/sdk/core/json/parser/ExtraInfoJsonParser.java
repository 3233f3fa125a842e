/*
 * Maps a ReportConfig model to and from a JSONObject: parseJson and toJson cast the generic
 * JsonModel and hand the work to two private static helpers. Reading copies one int flag and five
 * string fields, turning the text "null" into an empty string. Writing puts only non-zero and
 * non-empty values, so fields left at their defaults are left out and read back as 0 or "". Each
 * key comes from a StringDecryptor or StringDecoder call made at the point of use rather than from
 * a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.configreport.CommercialConfigReporter.ReportConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.StringDecryptor;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoJsonParser implements JsonParser {
   public ExtraInfoJsonParser() {
   }

   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject json) {
      // The cast throws ClassCastException if a model of any other type is passed; the same holds
      // for the cast in toJson.
      fillFromJson((ReportConfig)jsonModel, json);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeToJson((ReportConfig)jsonModel, json);
   }

   private static void fillFromJson(ReportConfig config, JSONObject json) {
      // A null object leaves every field of config as it was rather than resetting it.
      if (json != null) {
         config.enabled = json.optInt(StringDecryptor.decrypt(new byte[0], 114));
         config.sdkClassName = json.optString(StringDecryptor.decrypt(new byte[0], 138));
         // optString turns a JSON null into the text "null", so for an entry whose value is null
         // this comparison is true and the field becomes ""; a real string "null" is treated the
         // same way.
         if (JSONObject.NULL.toString().equals(config.sdkClassName)) {
            config.sdkClassName = "";
         }

         config.flagClassName = json.optString(StringDecoder.decode(new byte[0], 180));
         if (JSONObject.NULL.toString().equals(config.flagClassName)) {
            config.flagClassName = "";
         }

         config.factoryMethodName = json.optString(StringDecryptor.decrypt(new byte[0], 33));
         if (JSONObject.NULL.toString().equals(config.factoryMethodName)) {
            config.factoryMethodName = "";
         }

         config.versionMethodName = json.optString(StringDecryptor.decrypt(new byte[0], 186));
         if (JSONObject.NULL.toString().equals(config.versionMethodName)) {
            config.versionMethodName = "";
         }

         config.appIdMethodName = json.optString(StringDecryptor.decrypt(new byte[0], 26));
         if (JSONObject.NULL.toString().equals(config.appIdMethodName)) {
            config.appIdMethodName = "";
         }

      }
   }

   private static JSONObject writeToJson(ReportConfig config, JSONObject json) {
      // With no target object a new one is created; otherwise keys are added to the caller's
      // object, and that same object is returned.
      if (json == null) {
         json = new JSONObject();
      }

      // Zero is not written, so a config with enabled 0 produces no entry, and parsing that object
      // back yields 0 from optInt's default.
      if (config.enabled != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 15), config.enabled);
      }

      if (config.sdkClassName != null && !config.sdkClassName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 218), config.sdkClassName);
      }

      if (config.flagClassName != null && !config.flagClassName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 192), config.flagClassName);
      }

      if (config.factoryMethodName != null && !config.factoryMethodName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 144), config.factoryMethodName);
      }

      if (config.versionMethodName != null && !config.versionMethodName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 203), config.versionMethodName);
      }

      if (config.appIdMethodName != null && !config.appIdMethodName.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 199), config.appIdMethodName);
      }

      return json;
   }
}
