/*
 * Copies three boolean flags between a SplashExtraDataImpl and a JSONObject. parseJson reads each
 * flag with optBoolean, so an absent or non-boolean entry becomes false. toJson writes a flag only
 * when it is true, into the given object or into a new one when that is null. A null input object
 * leaves the model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    // The cast throws ClassCastException if model is not a SplashExtraDataImpl.
    readFields((SplashExtraDataImpl) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((SplashExtraDataImpl) model, jsonobject);
  }

  private static void readFields(SplashExtraDataImpl model, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    model.disableShake = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 103));
    model.disableRotate = jsonobject.optBoolean(ORIM.decrypt(new byte[]{}, 218));
    model.disableSlide = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 183));
  }

  private static JSONObject writeFields(SplashExtraDataImpl model, JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Only true flags are written, so a false flag is left out rather than written as false, and
    // an all-false model adds no entries at all.
    if (model.disableShake) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 203), model.disableShake);
    }
    if (model.disableRotate) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 239), model.disableRotate);
    }
    if (model.disableSlide) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 151), model.disableSlide);
    }
    return result;
  }
}
