/*
 * Converts JsHandlerParams to and from a JSONObject: a flag, a message, an integer code and a
 * nested WebPageState. parseJson and toJson cast the JsonModel to JsHandlerParams and hand it to
 * parseConfig or buildJson. The nested state is parsed and written through its own JsonModel
 * support.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.card.WebPageState;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonParser {

    private static void parseConfig(JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        jsHandlerParams.enabled = json.optBoolean(ORIM.decrypt(new byte[]{}, 32));
        jsHandlerParams.message = json.optString(StringDecoder.decode(new byte[]{}, 163));
        // optString yields the text "null" for a JSON null; keep an empty string instead
        if ((JSONObject.NULL.toString().equals(jsHandlerParams.message))) {
            jsHandlerParams.message = "";
        }
        jsHandlerParams.code = json.optInt(StringDecoder.decode(new byte[]{}, 113));
        // A fresh WebPageState replaces any earlier one before parsing, even when the nested
        // object is absent and null is passed to its parseJson.
        WebPageState webPageState = new WebPageState();
        jsHandlerParams.pageState = webPageState;
        webPageState.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 233)));
    }

    private static JSONObject buildJson(JsHandlerParams jsHandlerParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = jsHandlerParams.enabled;
        // Only a true flag is written; false is left out and reads back as false through
        // optBoolean's default.
        if (enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), enabled);
        }
        String message = jsHandlerParams.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 27), jsHandlerParams.message);
        }
        int code = jsHandlerParams.code;
        if (code != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 107), code);
        }
        // The page state is written with no check; how a null state is handled rests with
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, ORIM.decrypt(new byte[]{}, 246), jsHandlerParams.pageState);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseConfig((JsHandlerParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((JsHandlerParams) model, json);
    }
}
