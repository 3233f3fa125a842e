/*
 * Carries the single payload string of ParamJsonHandler.Params to and from a JSONObject under a
 * key decoded at run time. parseJson and toJson cast the model and delegate to the private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.action.ParamJsonHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsStringParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ParamJsonHandler.Params) jsonModel, json);
    }

    private static void readFields(ParamJsonHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.payload = json.optString(ORIM.decrypt(new byte[]{}, 223));
        // optString returns the text "null" for a JSON null; it is cleared to "" here, matching
        // the "" given for a missing key.
        if (JSONObject.NULL.toString().equals(params.payload)) {
            params.payload = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ParamJsonHandler.Params) jsonModel, json);
    }

    private static JSONObject writeFields(ParamJsonHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String payload = params.payload;
        // A null or empty payload is left out entirely, and reading that output back yields ""
        // again.
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), params.payload);
        }
        return json;
    }
}
