/*
 * Reads and writes the skipSecond count of a SplashSkipViewModel. A missing or non-numeric entry
 * reads as 0, and a 0 value is omitted on write. A null input object makes parseJson a no-op and
 * makes toJson start from an empty JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((SplashSkipViewModel) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((SplashSkipViewModel) model, jsonobject);
  }

  private static void readFields(SplashSkipViewModel model, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    model.skipSecond = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 108));
  }

  private static JSONObject writeFields(SplashSkipViewModel model, JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Zero doubles as "not set", so a skip time of 0 seconds is never serialized.
    if (model.skipSecond != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 192), model.skipSecond);
    }
    return result;
  }
}
