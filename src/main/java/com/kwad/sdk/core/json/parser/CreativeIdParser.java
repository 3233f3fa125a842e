/*
 * Moves the single long creativeId of a CreativeIdHandler.CreativeIdInfo to and from JSON, with
 * both public methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseCreativeId((CreativeIdHandler.CreativeIdInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildCreativeIdJson((CreativeIdHandler.CreativeIdInfo) model, json);
  }

  private static void parseCreativeId(CreativeIdHandler.CreativeIdInfo creativeIdInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // When the key is absent or its value cannot be read as a number, optLong returns the second
    // argument. Long.parseLong runs on every call and throws NumberFormatException if the decoded
    // text is not a valid long.
    creativeIdInfo.creativeId = json.optLong(ORIM.decrypt(new byte[]{}, 247), Long.parseLong(ORIM.decrypt(new byte[]{}, 106)));
  }

  private static JSONObject buildCreativeIdJson(CreativeIdHandler.CreativeIdInfo creativeIdInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 144), creativeIdInfo.creativeId);
    return json;
  }
}
