/*
 * Serialises the fraud flag and integer code of a RewardFraudVerifyRespInfo.FraudDataInfo to and
 * from a JSONObject. The public methods cast the generic JsonModel and delegate to private static
 * overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class FraudDataInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    private static void parseJson(RewardFraudVerifyRespInfo.FraudDataInfo info, JSONObject json) {
        if (json == null)
            return;
        // When the key is absent, optBoolean gives false and optInt gives 0, matching the values
        // toJson leaves out.
        info.fraud = json.optBoolean(StringDecoder.decode(new byte[]{}, 169));
        info.code = json.optInt(StringDecoder.decode(new byte[]{}, 204));
    }

    private static JSONObject toJson(RewardFraudVerifyRespInfo.FraudDataInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Only a true flag is written, so fraud false with code 0 produces an empty object.
        if (info.fraud)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 109), info.fraud);
        if (info.code != 0)
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 233), info.code);
        return json;
    }
}
