/*
 * Handles the string data field of a PayloadHandler.PayloadInfo. parseJson reads it with
 * optString, which gives "" for an absent key, and turns a JSON null into "", while toJson writes
 * it only when it is non-empty. Each public method casts the model and hands it to a private
 * static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PayloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PayloadParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parsePayload((PayloadHandler.PayloadInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildPayloadJson((PayloadHandler.PayloadInfo) model, json);
  }

  private static void parsePayload(PayloadHandler.PayloadInfo payloadInfo, JSONObject json) {
    // Returning early keeps the model's current data when no object is given.
    if (json == null) {
      return;
    }
    payloadInfo.data = json.optString(StringDecoder.decode(new byte[]{}, 102));
    // optString returns the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(payloadInfo.data)) {
      payloadInfo.data = "";
    }
  }

  private static JSONObject buildPayloadJson(PayloadHandler.PayloadInfo payloadInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String data = payloadInfo.data;
    if (data != null && !data.equals("")) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 98), payloadInfo.data);
    }
    return json;
  }
}
