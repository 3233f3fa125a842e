/*
 * Moves an OrientationParams' orientation int and enabled flag between the model and a JSONObject.
 * parseJson defaults them to 0 and false when their keys are absent, and returns early on null
 * input. toJson writes orientation only when non-zero and enabled only when true, into the given
 * object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.OrientationParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStateParser4 implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((OrientationParams) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((OrientationParams) model, jsonobject);
  }

  private static void readFields(OrientationParams params,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // optInt coerces doubles and numeric strings, so both 1.0 and "1" yield 1.
    params.orientation = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 66));
    params.enabled = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 75));
  }

  private static JSONObject writeFields(OrientationParams params,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    if (params.orientation != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 133), params.orientation);
    }
    // A false flag is left out rather than written as false.
    if (params.enabled) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 238), params.enabled);
    }
    return result;
  }
}
