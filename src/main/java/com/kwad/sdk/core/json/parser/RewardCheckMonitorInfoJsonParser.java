/*
 * Converts a RewardCheckMonitorInfo to and from JSON as seven numeric fields. Four are ints (check
 * type, request status, code, environment type) and three are longs (creative id, data load
 * interval, position id). Parsing uses optInt and optLong, so a missing or non-numeric key sets
 * the field to 0, and writing skips any field equal to 0. So 0 acts as the unset value in both
 * directions, and a zero code or status looks the same as an absent one in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((RewardCheckMonitorInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardCheckMonitorInfo) model, jSONObject);
    }

    private static void parseFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // With a null object, every field keeps its previous value and is not reset to 0.
        if (jSONObject != null) {
            rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecoder.decode(new byte[0], 85));
            rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(ORIM.decrypt(new byte[0], 30));
            // optInt truncates a fractional number, so a code of 3.7 in the JSON is stored as 3.
            rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecoder.decode(new byte[0], 168));
            rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[0], 58));
            // optLong also reads a numeric string such as "1500" as 1500.
            rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecoder.decode(new byte[0], 3));
            rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[0], 16));
            rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecoder.decode(new byte[0], 242));
        }
    }

    private static JSONObject writeFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // When the caller gives an object, the fields are added to that instance, which is also
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int checkType = rewardCheckMonitorInfo.checkType;
        if (checkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 140), checkType);
        }
        int requestStatus = rewardCheckMonitorInfo.requestStatus;
        if (requestStatus != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 204), requestStatus);
        }
        int code = rewardCheckMonitorInfo.code;
        if (code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 53), code);
        }
        long creativeId = rewardCheckMonitorInfo.creativeId;
        // A creative id of 0 is treated as unset and is not written.
        if (creativeId != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 121), creativeId);
        }
        long dataLoadInterval = rewardCheckMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 196), dataLoadInterval);
        }
        long posId = rewardCheckMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 27), posId);
        }
        int enviType = rewardCheckMonitorInfo.enviType;
        if (enviType != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 8), enviType);
        }
        return jSONObject;
    }
}
