/*
 * Moves the two int fields of a RewardStatus to and from JSON for the JsonParser interface. The
 * value field gets a parsed default on read and is always written. The count defaults to 0 and is
 * written only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.RewardStatus;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardTimingParser implements com.kwad.sdk.core.JsonParser {
   private static void fillFromJson(RewardStatus status, JSONObject json) {
      if (json != null) {
         // The default is parsed from a decimal string by the Integer constructor on every call.
         // It throws NumberFormatException if that text is not an integer.
         status.rewardValue = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 56), (new Integer(StringDecoder.decode(new byte[]{}, 233))).intValue());
         status.rewardCount = json.optInt(com.zc.dc.ORIM.decrypt(new byte[]{}, 0));
      }
   }

   private static JSONObject toJson(RewardStatus status, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 242), status.rewardValue);
      if (status.rewardCount != 0) {
         com.kwad.sdk.utils.JsonUtils.putValue(result, com.zc.dc.ORIM.decrypt(new byte[]{}, 98), status.rewardCount);
      }

      return result;
   }

   @Override
   public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      fillFromJson((RewardStatus)model, json);
   }

   @Override
   public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
      return toJson((RewardStatus)model, json);
   }
}
