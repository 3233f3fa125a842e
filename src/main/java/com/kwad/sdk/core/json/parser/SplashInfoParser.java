/*
 * Links a SplashInfo's nested interaction info to a JSONObject entry. Reading always replaces
 * interactionInfo with a new AdInteractionInfo and hands it the nested object, which is null when
 * the key is missing or not an object. Writing delegates the nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((AdMatrixInfo.SplashInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((AdMatrixInfo.SplashInfo) model, jsonobject);
  }

  private static void readFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // The field is replaced even when the nested entry is absent, so any earlier interactionInfo
    // is dropped on every read.
    splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    splashInfo.interactionInfo
        .parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[]{}, 1)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Unlike most fields in these parsers, this entry is put unconditionally; how a null
    // interactionInfo is handled is up to JsonUtils.putModel.
    JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 235), splashInfo.interactionInfo);
    return result;
  }
}
