/*
 * Maps an AdInfo.AdRewardInfo model to and from a JSONObject for the JsonParser interface. Reading
 * fills two integer timings that have decoded defaults, one int flag, two booleans and two nested
 * models, whose parsing goes to their own parseJson. Writing emits the same fields and returns the
 * filled object, creating one when the caller passes null. Both public methods cast the model, so
 * another JsonModel subtype throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel json, JSONObject jsonObject) {
        readRewardInfo((AdInfo.AdRewardInfo) json, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return writeRewardInfo((AdInfo.AdRewardInfo) json, jsonObject);
    }

    private static void readRewardInfo(AdInfo.AdRewardInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The defaults for skipShowTime and rewardTime come from decoded strings parsed with new
        // Integer, so a missing key yields that parsed number rather than zero.
        jsonModel.skipShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 58), new Integer(StringDecoder.decode(new byte[]{}, 230)).intValue());
        jsonModel.rewardTime = jsonObject.optInt(ORIM.decrypt(new byte[]{}, 186), new Integer(ORIM.decrypt(new byte[]{}, 232)).intValue());
        jsonModel.showLandingPage = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 243));
        // optBoolean gives false when the key is absent, as for the next switch.
        jsonModel.rewardVideoEndCardSwitch = jsonObject.optBoolean(ORIM.decrypt(new byte[]{}, 174));
        jsonModel.recommendAggregateSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 255));
        // Both nested models are recreated on each non-null parse and receive the nested object,
        // which is null when its key is missing.
        jsonModel.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        jsonModel.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 72)));
        jsonModel.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        jsonModel.rewardFraudVerifyInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 244)));
    }

    private static JSONObject writeRewardInfo(AdInfo.AdRewardInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The two timings are always written, even when zero. showLandingPage and the two switches
        // are written only when non-zero or true.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 118), jsonModel.skipShowTime);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 3), jsonModel.rewardTime);
        if (jsonModel.showLandingPage != 0) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 149), jsonModel.showLandingPage);
        }
        if (jsonModel.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 232), jsonModel.rewardVideoEndCardSwitch);
        }
        if (jsonModel.recommendAggregateSwitch) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 168), jsonModel.recommendAggregateSwitch);
        }
        // Nested models are passed to putJsonModel with no null check here.
        JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 112), jsonModel.callBackStrategyInfo);
        JsonUtils.putJsonModel(jsonObject, ORIM.decrypt(new byte[]{}, 177), jsonModel.rewardFraudVerifyInfo);
        return jsonObject;
    }
}
