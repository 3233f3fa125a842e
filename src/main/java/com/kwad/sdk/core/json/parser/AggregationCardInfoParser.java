/*
 * Reads and writes an AdMatrixInfo.AggregationCardInfo: two int settings and a long interval. The
 * JsonParser methods cast the model and delegate to private helpers that take their keys from
 * ORIM.decrypt and StringDecoder.decode calls. Unlike the int fields, the interval has a non-zero
 * fallback on read and is always written, even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AggregationCardInfoParser
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillAggregationCardInfo((AdMatrixInfo.AggregationCardInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAggregationCardJson((AdMatrixInfo.AggregationCardInfo)paramJsonModel, paramJSONObject);
  }

  private static void fillAggregationCardInfo(AdMatrixInfo.AggregationCardInfo paramAggregationCardInfo, JSONObject paramJSONObject)
  {
    // A null source leaves all three fields unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // changeTime and maxTimesPerDay read as 0 when their keys are absent. The fallback for
    // intervalTime is converted with new Long before optLong runs, so it is parsed on every call;
    // a non-numeric result would throw NumberFormatException.
    paramAggregationCardInfo.changeTime = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 73));
    paramAggregationCardInfo.maxTimesPerDay = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 82));
    // the fallback interval is itself a decoded numeric string
    paramAggregationCardInfo.intervalTime = paramJSONObject.optLong(ORIM.decrypt(new byte[]{}, 34), new Long(ORIM.decrypt(new byte[]{}, 141)).longValue());
  }
  
  private static JSONObject buildAggregationCardJson(AdMatrixInfo.AggregationCardInfo paramAggregationCardInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    // A null target gets a new object; otherwise the caller's object is changed and returned.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero values of the two int fields are treated as unset and omitted.
    if (paramAggregationCardInfo.changeTime != 0) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 235), paramAggregationCardInfo.changeTime);
    }
    if (paramAggregationCardInfo.maxTimesPerDay != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 118), paramAggregationCardInfo.maxTimesPerDay);
    }
    // intervalTime is written without a check, so a value of 0 appears in the output.
    JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 140), paramAggregationCardInfo.intervalTime);
    return localJSONObject;
  }
}
