/*
 * Reads and writes the open-page flag of a LaunchData through the shared JsonParser interface.
 * Each public method casts the generic model and hands it to one private static helper, one for
 * each direction.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.AdWebLaunchHandler.LaunchData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardPlayableStateJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException when the model is not a LaunchData, and toJson below
      // does the same.
      parsePlayableState((LaunchData)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildPlayableState((LaunchData)model, json);
   }

   private static void parsePlayableState(LaunchData data, JSONObject json) {
      if (json != null) {
         // A missing key reads as false, and a null object leaves the flag as it was.
         data.openPage = json.optBoolean(ORIM.decrypt(new byte[]{}, 31));
      }
   }

   private static JSONObject buildPlayableState(LaunchData data, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Only true is written, so false leaves no key and parses back as false, which keeps a round
      // trip unchanged.
      if (data.openPage) {
         JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 232), data.openPage);
      }

      return json;
   }
}
