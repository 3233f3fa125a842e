/*
 * Maps a DrawPlayInfo model holding status, material type, material URL and play duration to and
 * from a JSONObject. Reading overwrites all four fields, with absent keys giving 0 or an empty
 * string. Writing skips each field that still holds that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DrawPlayInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((DrawPlayInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((DrawPlayInfo) jsonModel, jsonObject);
  }

  private static void parseFields(DrawPlayInfo drawPlayInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Missing or non-numeric keys give 0 here, since that is what optInt returns for them.
    drawPlayInfo.status = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 152));
    drawPlayInfo.materialType = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 25));
    drawPlayInfo.materialUrl = jsonObject.optString(StringDecoder.decode(new byte[] {}, 150));
    // Folds a JSON null URL, which optString renders as the text of JSONObject.NULL, into an empty
    // string.
    if (JSONObject.NULL.toString().equals(drawPlayInfo.materialUrl)) {
      drawPlayInfo.materialUrl = "";
    }
    // playDuration is a long, so it uses optLong and defaults to 0 when absent.
    drawPlayInfo.playDuration = jsonObject.optLong(StringDecoder.decode(new byte[] {}, 241));
  }

  private static JSONObject writeFields(DrawPlayInfo drawPlayInfo,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (drawPlayInfo.status != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 137), drawPlayInfo.status);
    }
    if (drawPlayInfo.materialType != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 133), drawPlayInfo.materialType);
    }
    if (drawPlayInfo.materialUrl != null && !drawPlayInfo.materialUrl.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 67), drawPlayInfo.materialUrl);
    }
    // A zero duration is dropped from the output along with the other default values.
    if (drawPlayInfo.playDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 87), drawPlayInfo.playDuration);
    }
    return jsonObject;
  }
}
