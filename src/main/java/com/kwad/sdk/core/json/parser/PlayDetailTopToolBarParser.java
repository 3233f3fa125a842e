/*
 * Serializes and parses an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo for the JsonParser
 * interface, with parseJson and toJson casting the model and delegating to readFields and
 * writeFields. The model mixes two longs, one int and three strings. Reading uses optLong, optInt
 * and optString, whose defaults are 0 and the empty string, and writing drops any field still at
 * those defaults. Each key is produced by its own decode call at the point of use, in reading and
 * in writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailTopToolBarParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        PlayDetailTopToolBarParser.readFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return PlayDetailTopToolBarParser.writeFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }

    /**
     * When json is null nothing is assigned, so the model keeps whatever values it held.
     */
    private static void readFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo toolBarInfo, JSONObject json) {
        if(json == null) {
            return;
        }

        // optLong converts numeric strings and truncates fractional numbers; a missing or
        // unconvertible value gives 0, the same value writeFields treats as absent.
        toolBarInfo.callButtonShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 246));
        toolBarInfo.callButtonDescription = json.optString(ORIM.decrypt(new byte[]{}, 20));
        // optString renders a JSON null as the text "null"; mapping that to empty here, and for
        // the two strings below, stops it from being written back later as real text.
        if(JSONObject.NULL.toString().equals(toolBarInfo.callButtonDescription)) {
            toolBarInfo.callButtonDescription = "";
        }

        toolBarInfo.rewardIconUrl = json.optString(ORIM.decrypt(new byte[]{}, 108));
        if(JSONObject.NULL.toString().equals(toolBarInfo.rewardIconUrl)) {
            toolBarInfo.rewardIconUrl = "";
        }

        toolBarInfo.rewardCallDescription = json.optString(StringDecoder.decode(new byte[]{}, 183));
        if(JSONObject.NULL.toString().equals(toolBarInfo.rewardCallDescription)) {
            toolBarInfo.rewardCallDescription = "";
        }

        toolBarInfo.style = json.optInt(ORIM.decrypt(new byte[]{}, 64));
        toolBarInfo.maxTimeOut = json.optLong(ORIM.decrypt(new byte[]{}, 189));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo toolBarInfo, JSONObject json) {
        if(json == null) {
            json = new JSONObject();
        }

        // Example: a callButtonShowTime of 0 is omitted, and reading that output with optLong
        // restores 0, so the round trip holds; style and maxTimeOut follow the same rule.
        if(toolBarInfo.callButtonShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), toolBarInfo.callButtonShowTime);
        }

        if(toolBarInfo.callButtonDescription != null && !toolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), toolBarInfo.callButtonDescription);
        }

        if(toolBarInfo.rewardIconUrl != null && !toolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), toolBarInfo.rewardIconUrl);
        }

        if(toolBarInfo.rewardCallDescription != null && !toolBarInfo.rewardCallDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), toolBarInfo.rewardCallDescription);
        }

        if(toolBarInfo.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), toolBarInfo.style);
        }

        if(toolBarInfo.maxTimeOut != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 115), toolBarInfo.maxTimeOut);
        }

        return json;
    }
}
