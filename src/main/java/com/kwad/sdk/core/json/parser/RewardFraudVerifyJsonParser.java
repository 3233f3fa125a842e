/*
 * Converts a FraudVerifyData to and from a JSONObject by delegating its single nested fraudData
 * object. Input is parsed by RewardFraudVerifyRespInfo.FraudDataInfo's own parsing, and output
 * goes through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler.FraudVerifyData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.O0000;

import org.json.JSONObject;

public final class RewardFraudVerifyJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        FraudVerifyData fraudVerifyData = (FraudVerifyData) jsonModel;
        if (jsonObject != null) {
            // A new FraudDataInfo replaces any previous one; its parseJson receives null when the
            // entry is missing or is not an object.
            fraudVerifyData.fraudData = new RewardFraudVerifyRespInfo.FraudDataInfo();
            fraudVerifyData.fraudData.parseJson(jsonObject.optJSONObject(O0000.O0000(new byte[]{}, 193)));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        FraudVerifyData fraudVerifyData = (FraudVerifyData) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // This is written without a null check, so how a null fraudData is handled depends on
        // putModel.
        JsonUtils.putModel(jsonObject, O0000.O0000(new byte[]{}, 214), fraudVerifyData.fraudData);
        return jsonObject;
    }
}
