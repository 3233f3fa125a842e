/*
 * Reads and writes the six status fields of an AdStatusInfo2 (a code, a message, a count, a limit,
 * and a start and end time) against a JSONObject. parseJson and toJson cast the model and hand it
 * to the two private helpers, which take every JSON key from a StringDecoder.decode or
 * ORIM.decrypt call rather than a literal. Reading fills absent keys with 0 or an empty string.
 * Writing leaves out any field that holds 0 or an empty string, so such fields do not appear in
 * the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.AdStatusInfo2;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdStatusInfoParser2
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException if the model is not an AdStatusInfo2.
    fillAdStatusInfo((AdStatusInfo2)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdStatusJson((AdStatusInfo2)paramJsonModel, paramJSONObject);
  }

  private static void fillAdStatusInfo(AdStatusInfo2 paramAdStatusInfo2, JSONObject paramJSONObject)
  {
    // A null source leaves every field of the model as it was; nothing is reset to a default.
    if (paramJSONObject == null) {
      return;
    }
    paramAdStatusInfo2.code = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 100));
    paramAdStatusInfo2.message = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 68));
    // optString turns a JSON null into the text form of JSONObject.NULL, so that text is mapped
    // back to an empty string. This makes a null message look the same as an absent key.
    if (JSONObject.NULL.toString().equals(paramAdStatusInfo2.message)) {
      paramAdStatusInfo2.message = "";
    }
    paramAdStatusInfo2.count = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
    paramAdStatusInfo2.limit = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 221));
    paramAdStatusInfo2.startTime = paramJSONObject.optLong(ORIM.decrypt(new byte[]{}, 8));
    paramAdStatusInfo2.endTime = paramJSONObject.optLong(ORIM.decrypt(new byte[]{}, 136));
  }
  
  private static JSONObject buildAdStatusJson(AdStatusInfo2 paramAdStatusInfo2, JSONObject paramJSONObject)
  {
    // When the caller passes an object, its existing keys are kept and the fields are added to it;
    // otherwise a new object is built and returned.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramAdStatusInfo2.code != 0) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 143), paramAdStatusInfo2.code);
    }
    String message = paramAdStatusInfo2.message;
    if ((message != null) && (!message.equals(""))) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 90), paramAdStatusInfo2.message);
    }
    if (paramAdStatusInfo2.count != 0) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 213), paramAdStatusInfo2.count);
    }
    if (paramAdStatusInfo2.limit != 0) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 247), paramAdStatusInfo2.limit);
    }
    // The two times are longs, so the checks compare against 0L; any non-zero value, negative
    // included, is written.
    if (paramAdStatusInfo2.startTime != 0L) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 100), paramAdStatusInfo2.startTime);
    }
    if (paramAdStatusInfo2.endTime != 0L) {
      JsonUtils.putValue(localJSONObject, ORIM.decrypt(new byte[]{}, 74), paramAdStatusInfo2.endTime);
    }
    return localJSONObject;
  }
}
