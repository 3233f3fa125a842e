/*
 * Converts an AdMatrixInfo.DownloadTexts model to and from a JSONObject behind the JsonParser
 * interface. parseJson and toJson only cast the generic model and hand off to the private
 * parseFields and writeFields helpers. Reading fills three string fields from keys returned by
 * StringDecoder.decode or ORIM.decrypt. Writing puts a field back only when it is neither null nor
 * empty, so a string cleared to empty while reading is left out on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DownloadTextsJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException for any JsonModel other than AdMatrixInfo.DownloadTexts,
    // and no check guards it.
    parseFields((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
  }

  // optString yields "null" for JSON null values; those become empty strings.
  private static void parseFields(AdMatrixInfo.DownloadTexts downloadTexts,
                                  JSONObject jsonObject) {
    // A null source returns early and leaves all three fields as they were, instead of clearing
    // them.
    if (jsonObject == null) {
      return;
    }
    downloadTexts.adActionDescription = jsonObject.optString(StringDecoder.decode(new byte[] {}, 126));
    if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
      downloadTexts.adActionDescription = "";
    }
    downloadTexts.installAppLabel = jsonObject.optString(ORIM.decrypt(new byte[] {}, 206));
    if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
      downloadTexts.installAppLabel = "";
    }
    downloadTexts.openAppLabel = jsonObject.optString(StringDecoder.decode(new byte[] {}, 212));
    if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
      downloadTexts.openAppLabel = "";
    }
  }

  private static JSONObject writeFields(AdMatrixInfo.DownloadTexts downloadTexts,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      // With no target supplied, a fresh object is created and returned, so callers must use the
      // return value rather than their own argument.
      jsonObject = new JSONObject();
    }
    // Both null and empty skip the key, so an empty string and a missing field produce the same
    // output.
    if (downloadTexts.adActionDescription != null && !downloadTexts.adActionDescription.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 76), downloadTexts.adActionDescription);
    }
    if (downloadTexts.installAppLabel != null && !downloadTexts.installAppLabel.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 107), downloadTexts.installAppLabel);
    }
    if (downloadTexts.openAppLabel != null && !downloadTexts.openAppLabel.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 27), downloadTexts.openAppLabel);
    }
    return jsonObject;
  }
}
