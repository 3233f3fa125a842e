/*
 * Moves the integer rewardTime of a RewardTimeInfo between the model and a JSONObject through two
 * private static helpers, which the public JsonParser methods call after casting.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseRewardTime((RewardTimeInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return buildRewardTimeJson((RewardTimeInfo) model, json);
  }

  private static void parseRewardTime(RewardTimeInfo rewardTimeInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // An absent or non-numeric value reads as 0.
    rewardTimeInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 185));
  }

  private static JSONObject buildRewardTimeJson(RewardTimeInfo rewardTimeInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int rewardTime = rewardTimeInfo.rewardTime;
    // For example, a rewardTime of 0 adds no key, while any other value, including a negative one,
    // is written.
    if (rewardTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), rewardTime);
    }
    return json;
  }
}
