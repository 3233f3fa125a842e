/*
 * Reads and writes the string data field of a DataHandler.DataInfo, casting the model in each
 * public method and delegating to a static helper. On read, an absent key or a JSON null both
 * become an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DataParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseData((DataHandler.DataInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildDataJson((DataHandler.DataInfo) model, json);
  }

  private static void parseData(DataHandler.DataInfo dataInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    dataInfo.data = json.optString(StringDecoder.decode(new byte[]{}, 223));
    // optString returns the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(dataInfo.data)) {
      dataInfo.data = "";
    }
  }

  private static JSONObject buildDataJson(DataHandler.DataInfo dataInfo, JSONObject json) {
    // With no target object a new one is created; otherwise the caller's object is filled and
    // returned.
    if (json == null) {
      json = new JSONObject();
    }
    String data = dataInfo.data;
    // Null and empty strings are both left out, which matches how parseData turns missing values
    // into "".
    if (data != null && !data.equals("")) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 139), dataInfo.data);
    }
    return json;
  }
}
