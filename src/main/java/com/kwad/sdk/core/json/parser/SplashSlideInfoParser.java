/*
 * Converts a SplashSlideInfo, holding two texts, two ints and a nested DownloadTexts, to and from
 * JSON. Strings go through optString, which gives "" for a missing key, and a literal "null"
 * string is then also turned into "", so neither text field is null after a read. Numbers read as
 * 0 when missing. On write, empty texts and zero numbers are left out, while the nested model is
 * always handed to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((AdMatrixInfo.SplashSlideInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((AdMatrixInfo.SplashSlideInfo) model, jsonobject);
  }

  private static void readFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    splashSlideInfo.title = jsonobject
        .optString(StringDecoder.decode(new byte[]{}, 42));
    // Under optString a JSON null becomes the text "null". Comparing against
    // JSONObject.NULL.toString() maps it back to "", and an actual "null" string value is mapped
    // to "" the same way.
    if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
      splashSlideInfo.title = "";
    }
    splashSlideInfo.subtitle = jsonobject
        .optString(StringDecoder.decode(new byte[]{}, 2));
    if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
      splashSlideInfo.subtitle = "";
    }
    splashSlideInfo.style = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 138));
    splashSlideInfo.convertDistance = jsonobject
        .optInt(ORIM.decrypt(new byte[]{}, 3));
    // A fresh DownloadTexts is created on each read and given optJSONObject's result, which is
    // null when the key is absent or holds a non-object.
    splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    splashSlideInfo.downloadTexts
        .parseJson(jsonobject.optJSONObject(ORIM.decrypt(new byte[]{}, 98)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Null and "" both count as unset: with title "" nothing is written, while with title "Go" the
    // pair is put.
    if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 192), splashSlideInfo.title);
    }
    if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 22), splashSlideInfo.subtitle);
    }
    if (splashSlideInfo.style != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 47), splashSlideInfo.style);
    }
    if (splashSlideInfo.convertDistance != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 176),
          splashSlideInfo.convertDistance);
    }
    // There is no guard here, so this entry is written whatever downloadTexts holds, subject to
    // how putModel treats null.
    JsonUtils
        .putModel(result, StringDecoder.decode(new byte[]{}, 188), splashSlideInfo.downloadTexts);
    return result;
  }
}
