/*
 * Moves a RewardInfo's long playDuration and int rewardCount between the model and a JSONObject,
 * casting the generic model in the public methods and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((RewardInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((RewardInfo) jsonmodel, jsonobject);
    }

    private static void parseFields(RewardInfo rewardinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // Both reads overwrite the model, falling back to 0 when a key is absent; playDuration
        // goes through optLong so values beyond the int range are kept.
        rewardinfo.playDuration = jsonobject.optLong(ORIM.decrypt(new byte[0], 217));
        rewardinfo.rewardCount = jsonobject.optInt(StringDecoder.decode(new byte[0], 174));
    }

    private static JSONObject buildJson(RewardInfo rewardinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero values are skipped, matching the 0 fallback used when parsing.
        if (rewardinfo.playDuration != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 200), rewardinfo.playDuration);
        }
        if (rewardinfo.rewardCount != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 203), rewardinfo.rewardCount);
        }
        return jsonobject;
    }
}
