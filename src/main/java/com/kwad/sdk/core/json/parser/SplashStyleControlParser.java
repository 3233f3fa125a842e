/*
 * Serializes the three disable flags of a StatusInfo.SplashStyleControl. parseJson reads each flag
 * with optBoolean, which defaults to false when a key is missing or not a boolean, and leaves the
 * model unchanged if the input is null. toJson writes only the flags set to true, adding them to
 * the supplied object or to a new one created when that is null, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((StatusInfo.SplashStyleControl) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((StatusInfo.SplashStyleControl) model, jsonobject);
  }

  private static void readFields(StatusInfo.SplashStyleControl splashStyleControl,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // optBoolean also accepts the strings "true" and "false" in any letter case; any other value
    // yields false.
    splashStyleControl.disableShake = jsonobject
        .optBoolean(StringDecoder.decode(new byte[]{}, 103));
    splashStyleControl.disableRotate = jsonobject
        .optBoolean(StringDecoder.decode(new byte[]{}, 12));
    splashStyleControl.disableSlide = jsonobject
        .optBoolean(StringDecoder.decode(new byte[]{}, 79));
  }

  private static JSONObject writeFields(StatusInfo.SplashStyleControl splashStyleControl,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Each flag is written only when true, so a model with all three false adds no entries and
    // returns the input object unchanged.
    if (splashStyleControl.disableShake) {
      JsonUtils
          .putValue(result, ORIM.decrypt(new byte[]{}, 126), splashStyleControl.disableShake);
    }
    if (splashStyleControl.disableRotate) {
      JsonUtils
          .putValue(result, ORIM.decrypt(new byte[]{}, 28), splashStyleControl.disableRotate);
    }
    if (splashStyleControl.disableSlide) {
      JsonUtils
          .putValue(result, ORIM.decrypt(new byte[]{}, 145), splashStyleControl.disableSlide);
    }
    return result;
  }
}
