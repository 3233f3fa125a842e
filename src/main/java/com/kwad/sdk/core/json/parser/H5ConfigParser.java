/*
 * Maps an AdInfo.H5Config to and from JSON: three integer switches, the tagTip string and two
 * booleans. parseJson fills the fields using the optInt, optString and optBoolean defaults. toJson
 * writes them back and leaves out values equal to those defaults, except deeplinkOptimizeSwitch,
 * which it writes in both states.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseH5Config((AdInfo.H5Config) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildH5ConfigJson((AdInfo.H5Config) model, json);
  }

  private static void parseH5Config(AdInfo.H5Config h5Config, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each missing or non-numeric integer reads as 0.
    h5Config.apiMisTouch = json.optInt(ORIM.decrypt(new byte[]{}, 176));
    h5Config.apiAdTag = json.optInt(ORIM.decrypt(new byte[]{}, 50));
    h5Config.apiBreathLamp = json.optInt(StringDecoder.decode(new byte[]{}, 207));
    h5Config.tagTip = json.optString(StringDecoder.decode(new byte[]{}, 34));
    // optString returns the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
      h5Config.tagTip = "";
    }
    // An absent or unreadable boolean reads as false.
    h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(ORIM.decrypt(new byte[]{}, 135));
    // The fallback comes from Boolean.parseBoolean, which yields true only for the text "true" in
    // any letter case, and false for anything else, including null.
    h5Config.deeplinkOptimizeSwitch =
        json.optBoolean(ORIM.decrypt(new byte[]{}, 147), Boolean.parseBoolean(StringDecoder.decode(new byte[]{}, 162)));
  }

  private static JSONObject buildH5ConfigJson(AdInfo.H5Config h5Config, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Integer and string fields are written only when they are non-zero or non-empty.
    int apiMisTouch = h5Config.apiMisTouch;
    if (apiMisTouch != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), apiMisTouch);
    }
    int apiAdTag = h5Config.apiAdTag;
    if (apiAdTag != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), apiAdTag);
    }
    int apiBreathLamp = h5Config.apiBreathLamp;
    if (apiBreathLamp != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), apiBreathLamp);
    }
    String tagTip = h5Config.tagTip;
    if (tagTip != null && !tagTip.equals("")) {
      JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 10), h5Config.tagTip);
    }
    boolean showPathSwitch = h5Config.aggregateMiddlePageShowPathSwitch;
    // Only true is written, because false is the optBoolean default and can be left out.
    if (showPathSwitch) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 83), showPathSwitch);
    }
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 247), h5Config.deeplinkOptimizeSwitch);
    return json;
  }
}
