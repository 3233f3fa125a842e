/*
 * Moves the single data string of a JsBridgeParams between the object and a JSONObject. The public
 * methods cast the JsonModel and delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class JsBridgeDataParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((JsBridgeParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((JsBridgeParams) model, json);
    }

    private static void parseJson(JsBridgeParams params, JSONObject json) {
        if (json == null)
            return;
        params.data = json.optString(ORIM.decrypt(new byte[]{}, 21));
        // optString returns the text "null" for a JSON null, which is reset to "" so toJson will
        // not write it back.
        if (JSONObject.NULL.toString().equals(params.data))
            params.data = "";
    }

    private static JSONObject toJson(JsBridgeParams params, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Null or empty data writes nothing.
        if ((params.data != null) && (!params.data.equals("")))
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 118), params.data);
        return json;
    }
}
