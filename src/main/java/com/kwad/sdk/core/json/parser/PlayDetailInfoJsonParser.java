/*
 * Reads and writes a PlayDetailInfo made of an int type and six nested sections, each of which
 * parses and serialises itself through its own JsonModel methods. parseJson fills the model in
 * place from the given object. toJson builds onto the given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseFields((PlayDetailInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((PlayDetailInfo) model, jsonObject);
  }

  private static void parseFields(PlayDetailInfo object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt yields 0 for a missing or non-numeric key, and buildJson treats 0 as unset and omits
    // it, so a type of 0 never reaches the output.
    object.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 103));

    // Every section is recreated before parsing, even when its key is missing, so the model never
    // keeps sections from an earlier parse. The child receives null from optJSONObject when the
    // key is absent or not an object.
    object.detailWebCardInfo = new PlayDetailInfo.DetailWebCardInfo();
    object.detailWebCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 78)));
    object.detailTopToolBarInfo = new PlayDetailInfo.DetailTopToolBarInfo();
    object.detailTopToolBarInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 208)));
    object.actionBarInfo = new PlayDetailInfo.ActionBarInfo();
    object.actionBarInfo.parseJson(jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 89)));
    object.patchAdInfo = new PlayDetailInfo.PatchAdInfo();
    object.patchAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 65)));
    object.detailCommonInfo = new PlayDetailInfo.DetailCommonInfo();
    object.detailCommonInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 53)));
    object.drawAdInfo = new PlayDetailInfo.DrawAdInfo();
    object.drawAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 170)));
  }

  private static JSONObject buildJson(PlayDetailInfo object,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (object.type != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 246), object.type);
    }
    // Unlike the int field, sections get no default check in this method; putJsonModel decides
    // what is written for each.
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 86), object.detailWebCardInfo);
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 132), object.detailTopToolBarInfo);
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 200), object.actionBarInfo);
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 239), object.patchAdInfo);
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 72),
        object.detailCommonInfo);
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 118), object.drawAdInfo);
    return jsonObject;
  }
}
