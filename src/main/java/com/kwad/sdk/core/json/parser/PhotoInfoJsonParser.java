/*
 * Converts a PhotoInfo to and from JSON. One string field is read and written directly, while
 * baseInfo and videoInfo go through their own parseJson and are written through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseFields((PhotoInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return buildJson((PhotoInfo) model, jsonObject);
  }

  private static void parseFields(PhotoInfo object, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    object.mOriginJString = jsonObject.optString(StringDecoder.decode(new byte[]{}, 150));
    if (JSONObject.NULL.toString().equals(object.mOriginJString)) {
      object.mOriginJString = "";
    }

    // Each parse replaces baseInfo and videoInfo with new objects, so earlier nested values are
    // dropped. optJSONObject returns null when the key is absent or not an object, and that null
    // is passed to the child's parseJson.
    object.baseInfo = new PhotoInfo.BaseInfo();
    object.baseInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 149)));
    object.videoInfo = new PhotoInfo.VideoInfo();
    object.videoInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 97)));
  }

  private static JSONObject buildJson(PhotoInfo object,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A null or empty mOriginJString is left out of the output.
    if (object.mOriginJString != null && !object.mOriginJString.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 149), object.mOriginJString);
    }
    JsonUtils.putJsonModel(jsonObject,
        StringDecoder.decode(new byte[]{}, 227), object.baseInfo);
    JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 149), object.videoInfo);
    return jsonObject;
  }
}
