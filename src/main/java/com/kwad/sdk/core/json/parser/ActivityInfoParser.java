/*
 * Copies the two integer fields of an ActivityInfo between the model and a JSONObject: parseJson
 * reads them and toJson writes them. Each public method casts the model and hands it to a private
 * static helper, so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseActivityInfo((ActivityInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildActivityInfoJson((ActivityInfo) model, json);
  }

  private static void parseActivityInfo(ActivityInfo activityInfo, JSONObject json) {
    // A null object leaves the model's fields unchanged.
    if (json == null) {
      return;
    }
    activityInfo.actTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 145));
    activityInfo.sceneTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 179));
  }

  private static JSONObject buildActivityInfoJson(ActivityInfo activityInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int actTypeId = activityInfo.actTypeId;
    // Zero is skipped, and optInt also returns 0 for an absent key, so a reader using optInt sees
    // the same value.
    if (actTypeId != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), actTypeId);
    }
    int sceneTypeId = activityInfo.sceneTypeId;
    if (sceneTypeId != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), sceneTypeId);
    }
    return json;
  }
}
