/*
 * Maps a JsStatusHandler.JsHandlerResultInfo, which holds an int id and an int status, to and from
 * JSON through the JsonParser interface. Keys are taken from ORIM.decrypt and StringDecoder.decode
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsHandlerResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerResultParser
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Passing any other model type fails this cast with ClassCastException.
    fillJsHandlerResult((JsHandlerResultInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJsHandlerResultJson((JsHandlerResultInfo)paramJsonModel, paramJSONObject);
  }

  private static void fillJsHandlerResult(JsHandlerResultInfo paramJsHandlerResultInfo, JSONObject paramJSONObject)
  {
    // A null source leaves id and status unchanged; otherwise a missing key reads as 0.
    if (paramJSONObject == null) {
      return;
    }
    paramJsHandlerResultInfo.id = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 166));
    paramJsHandlerResultInfo.status = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 210));
  }
  
  private static JSONObject buildJsHandlerResultJson(JsHandlerResultInfo paramJsHandlerResultInfo, JSONObject paramJSONObject)
  {
    // Reuses the caller's object when it is non-null and adds keys to it; otherwise creates one.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // An id or status of 0 reads the same as a missing key, so each is written only when non-zero;
    // negative values are still written.
    if (paramJsHandlerResultInfo.id != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 17), paramJsHandlerResultInfo.id);
    }
    if (paramJsHandlerResultInfo.status != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 117), paramJsHandlerResultInfo.status);
    }
    return localJSONObject;
  }
}
