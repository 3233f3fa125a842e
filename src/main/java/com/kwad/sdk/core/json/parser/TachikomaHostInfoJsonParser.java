/*
 * Serialises VisibilityHandler.VisibilityParams, whose only mapped field is the int state. Parsing
 * reads it with optInt, and building writes it back only when it is set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaHostInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseFields((VisibilityHandler.VisibilityParams) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((VisibilityHandler.VisibilityParams) model, jsonObject);
  }

  private static void parseFields(VisibilityHandler.VisibilityParams object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing or non-numeric key sets state to 0, overwriting any earlier value.
    object.state = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 199));
  }

  private static JSONObject buildJson(VisibilityHandler.VisibilityParams object,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A state of 0 is treated as unset and left out, so such a model adds nothing to the target
    // object.
    if (object.state != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), object.state);
    }
    return jsonObject;
  }
}
