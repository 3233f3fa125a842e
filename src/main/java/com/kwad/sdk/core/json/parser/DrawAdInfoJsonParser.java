/*
 * Reads and writes the single forcedWatch boolean of a DrawAdInfo model. As in the sibling
 * parsers, parseJson and toJson cast the model and delegate to static helpers keyed by decoded
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optBoolean yields false when the key is absent or its value cannot be read as a boolean, so
    // a missing flag resets the field to false.
    drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.decode(new byte[] {}, 52));
  }

  private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Only true is written, and false is left out. This matches the false that optBoolean returns
    // for a missing key.
    if (drawAdInfo.forcedWatch) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 146), drawAdInfo.forcedWatch);
    }
    return jsonObject;
  }
}
