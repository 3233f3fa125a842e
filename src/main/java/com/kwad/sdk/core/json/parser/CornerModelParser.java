/*
 * Maps the four corner values of a KSAdJSCornerModel to and from a JSONObject for the JsonParser
 * interface. Reading overwrites all four doubles. Writing adds only the values not equal to 0.0,
 * into the caller's object when one is passed, so that object is changed in place and then
 * returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CornerModelParser implements com.kwad.sdk.core.JsonParser {
   /**
    * optDouble yields NaN rather than 0 for a missing key, so an absent corner is stored as NaN.
    */
   private static void fillFromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
      if (json != null) {
         model.topLeft = json.optDouble(StringDecoder.decode(new byte[]{}, 22));
         model.topRight = json.optDouble(StringDecoder.decode(new byte[]{}, 59));
         model.bottomRight = json.optDouble(StringDecoder.decode(new byte[]{}, 235));
         model.bottomLeft = json.optDouble(StringDecoder.decode(new byte[]{}, 52));
      }
   }

   private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // NaN never equals 0.0, so a corner read as NaN passes this test and is handed to putValue.
      // Only an exact 0.0 is skipped.
      if (model.topLeft != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 183), model.topLeft);
      }

      if (model.topRight != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 42), model.topRight);
      }

      if (model.bottomRight != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 30), model.bottomRight);
      }

      if (model.bottomLeft != 0.0D) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 252), model.bottomLeft);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      // A model of any other class throws ClassCastException at this cast.
      fillFromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)model, json);
   }
}
