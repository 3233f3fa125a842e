/*
 * Moves the three int settings of an AdStyleInfo.PlayDetailInfo.DetailCommonInfo between the model
 * and JSON for the JsonParser interface. parseJson and toJson cast the model and delegate to
 * readFields, which takes each int with optInt, and to writeFields, which emits only nonzero
 * values. Because optInt gives 0 for a missing key, a value of 0 survives a round trip as an
 * absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailCommonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        PlayDetailCommonParser.readFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return PlayDetailCommonParser.writeFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }

    private static void readFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo commonInfo, JSONObject json) {
        if(json == null) {
            return;
        }

        // optInt also converts numeric strings and truncates fractions, so "5" and 5.9 both read
        // as 5; unconvertible values give 0.
        commonInfo.middleEndcardShowTime = json.optInt(ORIM.decrypt(new byte[]{}, 243));
        commonInfo.rewardFullClickSwitch = json.optInt(ORIM.decrypt(new byte[]{}, 143));
        commonInfo.rewardInteractionType = json.optInt(ORIM.decrypt(new byte[]{}, 211));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo commonInfo, JSONObject json) {
        // Creating a fresh object when json is null means toJson never returns null, even when all
        // three values are 0 and nothing is written.
        if(json == null) {
            json = new JSONObject();
        }

        if(commonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 213), commonInfo.middleEndcardShowTime);
        }

        if(commonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), commonInfo.rewardFullClickSwitch);
        }

        if(commonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), commonInfo.rewardInteractionType);
        }

        return json;
    }
}
