/*
 * Moves a SplashLocalInfo's long timestamp and int count to and from JSON. Missing or non-numeric
 * entries read as 0 through optLong and optInt. toJson omits any field that is 0, filling the
 * caller's object or a fresh one if that is null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((SplashLocalInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((SplashLocalInfo) model, jsonobject);
  }

  private static void readFields(SplashLocalInfo info, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // optLong also accepts numeric strings, so a value such as "12" yields 12.
    info.timestamp = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 110));
    info.count = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 124));
  }

  private static JSONObject writeFields(SplashLocalInfo info, JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // A zero timestamp is skipped, so a reader cannot tell 0 apart from an absent value.
    if (info.timestamp != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 146), info.timestamp);
    }
    if (info.count != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 26), info.count);
    }
    return result;
  }
}
