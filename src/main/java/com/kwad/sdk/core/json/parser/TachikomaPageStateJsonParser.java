/*
 * Converts a TachikomaPageState to and from JSON through its single boolean, pageVisible.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaPageStateJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseFields((TachikomaPageState) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((TachikomaPageState) model, jsonObject);
  }

  private static void parseFields(TachikomaPageState object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optBoolean returns false when the key is missing or its value is neither a boolean nor the
    // text true or false, so an absent key reads as not visible.
    object.pageVisible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 195));
  }

  private static JSONObject buildJson(TachikomaPageState object,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Only true is written; a false value adds nothing, and a later parse reads the absence back
    // as false anyway.
    if (object.pageVisible) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 105), object.pageVisible);
    }
    return jsonObject;
  }
}
