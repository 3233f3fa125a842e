/*
 * Converts an AdInfo.RewardFraudVerifyInfo to and from JSON: an int advance time in milliseconds
 * and a boolean switch. The advance time is always written, unlike the zero-skipped fields in the
 * sibling parsers. The switch is written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdInfo.RewardFraudVerifyInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdInfo.RewardFraudVerifyInfo) model, jSONObject);
    }

    private static void parseFields(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback for a missing or non-numeric key comes from parsing a decoded string as
            // an Integer. This happens on every call, even when the key is present, and a
            // non-numeric decoded string would throw NumberFormatException here.
            rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jSONObject.optInt(ORIM.decrypt(new byte[0], 118), new Integer(ORIM.decrypt(new byte[0], 40)).intValue());
            // optBoolean gives false when the key is absent, which matches the write side leaving
            // out a false switch.
            rewardFraudVerifyInfo.fraudVerifySwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 33));
        }
    }

    private static JSONObject writeFields(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written even when 0, so the output always carries this key.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 19), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 126), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return jSONObject;
    }
}
