/*
 * Copies a SplashWebMonitorInfo, holding three strings, two ints and a long duration, between the
 * model and a JSONObject. Reading uses the opt getters, so missing keys yield "" or 0 rather than
 * exceptions, and each string is then normalized so the text "null" becomes "". Writing skips
 * every field that is null, empty or zero and adds the rest to the caller's object, or to a new
 * one when none is given, then returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class SplashWebMonitorParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    readFields((SplashWebMonitorInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return writeFields((SplashWebMonitorInfo) model, jsonobject);
  }

  private static void readFields(SplashWebMonitorInfo splashWebMonitorInfo,
      JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    splashWebMonitorInfo.event = jsonobject.optString(ORIM.decrypt(new byte[]{}, 66));
    // Without this check a JSON null would stay as the four-letter string "null" and would later
    // be written back as text.
    if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
      splashWebMonitorInfo.event = "";
    }
    // status and timeType read as 0 when absent or not numeric, and optInt truncates a value such
    // as 2.9 to 2.
    splashWebMonitorInfo.status = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 11));
    splashWebMonitorInfo.url = jsonobject.optString(StringDecoder.decode(new byte[]{}, 95));
    if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
      splashWebMonitorInfo.url = "";
    }
    splashWebMonitorInfo.sceneId = jsonobject.optString(ORIM.decrypt(new byte[]{}, 77));
    if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
      splashWebMonitorInfo.sceneId = "";
    }
    // durationMs uses optLong, so values past the int range survive, for example 3000000000.
    splashWebMonitorInfo.durationMs = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 139));
    splashWebMonitorInfo.timeType = jsonobject.optInt(ORIM.decrypt(new byte[]{}, 118));
  }

  private static JSONObject writeFields(SplashWebMonitorInfo splashWebMonitorInfo,
      JSONObject jsonobject) {
    JSONObject result = jsonobject;
    if (jsonobject == null) {
      result = new JSONObject();
    }
    // Empty and null strings are treated alike, and neither is written.
    if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 226),
          splashWebMonitorInfo.event);
    }
    if (splashWebMonitorInfo.status != 0) {
      JsonUtils
          .putValue(result, ORIM.decrypt(new byte[]{}, 124), splashWebMonitorInfo.status);
    }
    if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 169),
          splashWebMonitorInfo.url);
    }
    if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 144),
          splashWebMonitorInfo.sceneId);
    }
    // A zero duration is skipped, so a measured 0 ms looks the same in the output as an absent
    // value.
    if (splashWebMonitorInfo.durationMs != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 147),
          splashWebMonitorInfo.durationMs);
    }
    if (splashWebMonitorInfo.timeType != 0) {
      JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 48), splashWebMonitorInfo.timeType);
    }
    return result;
  }
}
