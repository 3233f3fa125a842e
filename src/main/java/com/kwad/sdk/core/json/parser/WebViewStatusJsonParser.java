/*
 * Converts the status and progress integers of a WebViewStatusInfo to and from a JSONObject.
 * parseJson and toJson cast the generic model and call the static helpers below. Keys on both
 * sides come from StringDecoder.decode or ORIM.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((WebViewStatusInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((WebViewStatusInfo) jsonModel, jsonObject);
  }

  private static void parseFields(WebViewStatusInfo webViewStatusInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Both fields are overwritten on each parse, and optInt supplies 0 for an absent or
    // non-numeric key.
    webViewStatusInfo.status = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 229));
    webViewStatusInfo.progress = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 55));
  }

  // Only non-default values are written.
  private static JSONObject writeFields(WebViewStatusInfo webViewStatusInfo,
                                       JSONObject jsonObject) {
    // If the caller passes no object, a new one is created, and only the returned reference holds
    // the written values.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (webViewStatusInfo.status != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 35), webViewStatusInfo.status);
    }
    if (webViewStatusInfo.progress != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 182), webViewStatusInfo.progress);
    }
    return jsonObject;
  }
}
