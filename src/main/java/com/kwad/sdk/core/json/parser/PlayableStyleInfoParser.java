/*
 * Converts the one int field of an AdInfo.PlayableStyleInfo to and from a JSONObject, with 0
 * serving as the unset value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class PlayableStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePlayableStyle((AdInfo.PlayableStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPlayableStyle((AdInfo.PlayableStyleInfo) jsonModel, json);
    }

    private static void parsePlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value is not numeric, overwriting any
        // earlier value.
        playableStyleInfo.playableOrientation = json.optInt(ORIM.decrypt(new byte[]{}, 185));
    }

    private static JSONObject buildPlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        // A null target starts a new object, which is what gets returned.
        if (json == null) {
            json = new JSONObject();
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        // 0 is omitted, so a model parsed from an object that lacks the key writes nothing back.
        if (playableOrientation != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 96), playableOrientation);
        }
        return json;
    }
}
