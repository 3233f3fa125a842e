/*
 * Reads and writes the integer status and boolean enabled flag of a DrawStatus model against a
 * JSONObject, with keys produced by StringDecoder.decode on each use. Both interface methods cast
 * the model and delegate to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class DrawStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDrawState((com.kwad.components.ad.draw.view.status.DrawStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDrawStateJson((com.kwad.components.ad.draw.view.status.DrawStatus) jsonModel, jsonObject);
    }

    private static void parseDrawState(com.kwad.components.ad.draw.view.status.DrawStatus drawStatus, JSONObject jsonObject) {
        // A null object leaves the model unchanged.
        if (jsonObject != null) {
            drawStatus.status = jsonObject.optInt(StringDecoder.decode(new byte[0], 86));
            // optBoolean yields false for a missing key.
            drawStatus.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 112));
        }
    }

    private static JSONObject buildDrawStateJson(com.kwad.components.ad.draw.view.status.DrawStatus drawStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (drawStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 129), drawStatus.status);
        }
        // Only true is written, so a false flag adds no entry, the same as a zero status.
        if (drawStatus.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 235), drawStatus.enabled);
        }
        return jsonObject;
    }
}
