/*
 * Reads and writes the single string field of a PlayableExtraDataHandler.ExtraData against a
 * JSONObject. Parsing turns a missing key or JSON null into an empty string. Building adds the key
 * only when the string is non-empty, so an empty value and an absent key look the same in both
 * directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class PlayableExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePlayableExtraData((PlayableExtraDataHandler.ExtraData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPlayableExtraData((PlayableExtraDataHandler.ExtraData) jsonModel, json);
    }

    private static void parsePlayableExtraData(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        // With a null input the model keeps its previous value.
        if (json == null) {
            return;
        }
        extraData.playableExtraData = json.optString(ORIM.decrypt(new byte[]{}, 216));
        // optString returns the text "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(extraData.playableExtraData)) {
            extraData.playableExtraData = "";
        }
    }

    private static JSONObject buildPlayableExtraData(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        // A null target is replaced by a fresh object; otherwise the caller's object is filled in
        // place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = extraData.playableExtraData;
        // A null or empty string adds nothing, so the returned object may have no new key.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 42), extraData.playableExtraData);
        }
        return json;
    }
}
