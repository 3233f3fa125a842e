/*
 * Converts a RewardPlayInfo to and from JSON: a long play id and an int play type. Missing keys
 * parse to 0, and a field equal to 0 is not written, so 0 means unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.play.RewardPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardPlayInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((RewardPlayInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardPlayInfo) model, jSONObject);
    }

    private static void parseFields(RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        // A null object leaves both fields unchanged.
        if (jSONObject != null) {
            rewardPlayInfo.playId = jSONObject.optLong(StringDecoder.decode(new byte[0], 199));
            rewardPlayInfo.playType = jSONObject.optInt(ORIM.decrypt(new byte[0], 149));
        }
    }

    private static JSONObject writeFields(RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        // If the caller supplies an object, the keys are added to it and that same instance is
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long playId = rewardPlayInfo.playId;
        // For example, playId 0 with playType 2 gives an object holding only the play type key.
        if (playId != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 14), playId);
        }
        int playType = rewardPlayInfo.playType;
        if (playType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 55), playType);
        }
        return jSONObject;
    }
}
