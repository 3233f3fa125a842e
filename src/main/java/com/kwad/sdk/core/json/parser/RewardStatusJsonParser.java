/*
 * Converts the single int status of StatusHandler.StatusData between JSONObject form and the
 * model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusHandler.StatusData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((StatusHandler.StatusData) jsonModel, jSONObject);
    }

    private static void parseFields(StatusHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status parses as 0, and a null source leaves the current status
        // unchanged.
        statusData.status = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 144));
    }

    private static JSONObject buildJson(StatusHandler.StatusData statusData, JSONObject jSONObject) {
        // When no target object is given, a new one is created and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out and serialises to an object without this key, for example {}
        // when no target was passed.
        if (statusData.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 181), statusData.status);
        }
        return jSONObject;
    }
}
