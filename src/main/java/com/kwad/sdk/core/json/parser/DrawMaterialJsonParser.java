/*
 * Copies the eleven scalar fields of a DrawMaterialInfo between the model and a JSONObject.
 * parseFields overwrites every field from its key, and writeFields emits only non-default values.
 * Ints and longs use 0 as the default, and the two strings use null or empty. As in the other
 * parsers here, parseJson and toJson just cast and delegate, and each key comes from a
 * StringDecoder.decode or ORIM.decrypt call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DrawMaterialJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((DrawMaterialInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel,
                                 JSONObject jsonObject) {
    return writeFields((DrawMaterialInfo) jsonModel, jsonObject);
  }

  private static void parseFields(DrawMaterialInfo drawMaterialInfo,
                                  JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt and optLong return 0 for an absent or non-numeric key, so each parse replaces every
    // numeric field, with 0 standing for missing.
    drawMaterialInfo.status = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 251));
    drawMaterialInfo.methodName = jsonObject.optString(StringDecoder.decode(new byte[] {}, 138));
    // A JSON null read through optString arrives as the four-letter text of JSONObject.NULL, and
    // this check turns it into an empty string.
    if (JSONObject.NULL.toString().equals(drawMaterialInfo.methodName)) {
      drawMaterialInfo.methodName = "";
    }
    drawMaterialInfo.materialType = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 251));
    drawMaterialInfo.materialUrl = jsonObject.optString(ORIM.decrypt(new byte[] {}, 168));
    if (JSONObject.NULL.toString().equals(drawMaterialInfo.materialUrl)) {
      drawMaterialInfo.materialUrl = "";
    }
    drawMaterialInfo.adNum = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 180));
    // The three timing fields are read with optLong, so values beyond the int range are kept
    // whole.
    drawMaterialInfo.loadTime = jsonObject.optLong(StringDecoder.decode(new byte[] {}, 66));
    drawMaterialInfo.renderTime = jsonObject.optLong(ORIM.decrypt(new byte[] {}, 219));
    drawMaterialInfo.totalTime = jsonObject.optLong(ORIM.decrypt(new byte[] {}, 188));
    drawMaterialInfo.renderType = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 129));
    drawMaterialInfo.displayType = jsonObject.optInt(StringDecoder.decode(new byte[] {}, 67));
    drawMaterialInfo.adStyle = jsonObject.optInt(ORIM.decrypt(new byte[] {}, 104));
  }

  private static JSONObject writeFields(DrawMaterialInfo drawMaterialInfo,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero is treated as unset. For example, status 0 writes nothing, while status 3 writes that
    // key with 3.
    if (drawMaterialInfo.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 254), drawMaterialInfo.status);
    }
    if (drawMaterialInfo.methodName != null && !drawMaterialInfo.methodName.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 89), drawMaterialInfo.methodName);
    }
    if (drawMaterialInfo.materialType != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 62), drawMaterialInfo.materialType);
    }
    if (drawMaterialInfo.materialUrl != null && !drawMaterialInfo.materialUrl.equals("")) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 188), drawMaterialInfo.materialUrl);
    }
    if (drawMaterialInfo.adNum != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 39), drawMaterialInfo.adNum);
    }
    // The long fields are compared against 0L, so a time of exactly zero is omitted just like a
    // missing one.
    if (drawMaterialInfo.loadTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 125), drawMaterialInfo.loadTime);
    }
    if (drawMaterialInfo.renderTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 181), drawMaterialInfo.renderTime);
    }
    if (drawMaterialInfo.totalTime != 0L) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 203), drawMaterialInfo.totalTime);
    }
    if (drawMaterialInfo.renderType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 0), drawMaterialInfo.renderType);
    }
    if (drawMaterialInfo.displayType != 0) {
      JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[] {}, 14), drawMaterialInfo.displayType);
    }
    if (drawMaterialInfo.adStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[] {}, 88), drawMaterialInfo.adStyle);
    }
    return jsonObject;
  }
}
