/*
 * Copies the three int values of a MetricsInfo between the model and a JSONObject through the
 * JsonParser interface. parseJson assigns all three from a non-null object. toJson puts each
 * nonzero value into the passed object, or into a new one when null is passed, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.utils.metrics.MetricsInfo;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class MetricsInfoParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(MetricsInfo info, JSONObject json) {
      if (json != null) {
         // A missing or non-numeric key sets its value to 0, so a partial object clears the fields
         // it lacks.
         info.firstValue = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 87));
         info.secondValue = json.optInt(StringDecoder.decode(new byte[]{}, 53));
         info.thirdValue = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 148));
      }
   }

   private static JSONObject toJson(MetricsInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Each zero value is left out of the output.
      if (info.firstValue != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 89), info.firstValue);
      }

      if (info.secondValue != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 15), info.secondValue);
      }

      if (info.thirdValue != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 250), info.thirdValue);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((MetricsInfo)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((MetricsInfo)model, json);
   }
}
