/*
 * Maps a PlayEndInfo to and from JSON. Two int fields are copied directly and two nested sections
 * use their own parseJson. toJson writes into the supplied JSONObject or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseFields((PlayEndInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((PlayEndInfo) model, jsonObject);
  }

  private static void parseFields(PlayEndInfo object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Both ints become 0 when their key is missing or not numeric, and buildJson writes each one
    // only when it is non-zero.
    object.type = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 139));
    object.showLandingPage3 = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 117));

    // The two sections are rebuilt on every parse, so values from an earlier parse are not carried
    // over.
    object.adWebCardInfo = new PlayEndInfo.AdWebCardInfo();
    object.adWebCardInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 126)));
    object.endTopToolBarInfo = new PlayEndInfo.EndTopToolBarInfo();
    object.endTopToolBarInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 242)));
  }

  private static JSONObject buildJson(PlayEndInfo object,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (object.type != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 28), object.type);
    }
    if (object.showLandingPage3 != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 237), object.showLandingPage3);
    }
    // Sections are passed to putJsonModel unconditionally, unlike the int fields above.
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 140), object.adWebCardInfo);
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 127), object.endTopToolBarInfo);
    return jsonObject;
  }
}
