/*
 * Moves two int fields of an AdMatrixInfo.EndCardInfo, cardShowPlayCount and cardType, between the
 * model and a JSONObject. Reading replaces both, and writing emits only those that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.EndCardInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdMatrixInfo.EndCardInfo endCardInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric key, so both counts reset to 0 when their keys
    // are absent.
    endCardInfo.cardShowPlayCount = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 131));
    endCardInfo.cardType = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 102));
  }

  private static JSONObject writeFields(AdMatrixInfo.EndCardInfo endCardInfo,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A zero count is left out. For example, cardShowPlayCount 2 and cardType 0 produce an object
    // with only the first key.
    if (endCardInfo.cardShowPlayCount != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 247), endCardInfo.cardShowPlayCount);
    }
    if (endCardInfo.cardType != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 128), endCardInfo.cardType);
    }
    return jsonObject;
  }
}
