/*
 * Copies the callback settings of AdInfo.CallBackStrategyInfo between the model and a JSONObject
 * whose keys are decoded at run time. parseJson and toJson cast the model and delegate to
 * readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CallBackStrategyParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both millisecond fields fall back to integers parsed from decoded strings with new
        // Integer when their keys are missing or not numeric. A decoded string that is not a
        // decimal integer throws NumberFormatException before optInt runs.
        callBackStrategyInfo.impressionCheckMs = json.optInt(StringDecoder.decode(new byte[]{}, 15), new Integer(StringDecoder.decode(new byte[]{}, 82)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecoder.decode(new byte[]{}, 74), new Integer(ORIM.decrypt(new byte[]{}, 208)).intValue());
        callBackStrategyInfo.serverCheckSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 237));
        callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(ORIM.decrypt(new byte[]{}, 166));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.CallBackStrategyInfo) jsonModel, json);
    }

    private static JSONObject writeFields(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The two millisecond values are always written, even at 0. The two switches below appear
        // only when true, because a missing switch reads back as false.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 226), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 149), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }
}
