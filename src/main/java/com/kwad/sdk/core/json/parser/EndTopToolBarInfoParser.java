/*
 * Copies the two string fields of an EndTopToolBarInfo between the model and a JSONObject.
 * parseJson and toJson cast the generic model and delegate to static helpers. Reading turns absent
 * values and JSON null into "", and writing leaves out any field that is null or "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        // With a null object, both fields keep their previous values.
        if (json != null) {
            endTopToolBarInfo.callButtonDescription = json.optString(ORIM.decode(new byte[]{}, 240));
            // optString returns "" for a missing key, and this check also maps the "null" text to
            // "", so callers never see null for this field.
            if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
                endTopToolBarInfo.callButtonDescription = "";
            }
            endTopToolBarInfo.rewardIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 52));
            if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
                endTopToolBarInfo.rewardIconUrl = "";
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        // Allocates a new object when none is supplied, so the result is always non-null.
        if (json == null) {
            json = new JSONObject();
        }
        if (!(endTopToolBarInfo.callButtonDescription == null || endTopToolBarInfo.callButtonDescription.equals(""))) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 195), endTopToolBarInfo.callButtonDescription);
        }
        if (!(endTopToolBarInfo.rewardIconUrl == null || endTopToolBarInfo.rewardIconUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), endTopToolBarInfo.rewardIconUrl);
        }
        return json;
    }
}
