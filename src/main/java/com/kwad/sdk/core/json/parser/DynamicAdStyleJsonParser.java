/*
 * Reads and writes the nested slideInfo object of a DynamicAdStyleInfo. Parsing hands the nested
 * JSON to the SlideInfo model's own parseJson, and writing hands the model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A new SlideInfo replaces any earlier one on every parse, even when the nested key is
    // missing.
    dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
    // optJSONObject returns null when the key is absent or does not hold an object, and that null
    // is passed straight to SlideInfo.parseJson.
    dynamicAdStyleInfo.slideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, 223)));
  }

  private static JSONObject writeFields(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Unlike the sibling writers, there is no default-value check here, and slideInfo goes to
    // putModel as it is.
    JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[] {}, 53), dynamicAdStyleInfo.slideInfo);
    return jsonObject;
  }
}
