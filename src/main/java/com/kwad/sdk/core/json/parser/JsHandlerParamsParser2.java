/*
 * Reads and writes the single string field `value` of a JsHandlerParams for the JsonParser
 * interface. parseJson and toJson cast the model and hand it to static helpers, so any other
 * JsonModel type throws ClassCastException. An empty value is written as no key, and reading a
 * missing key gives "" back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ParamJsHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsParser2 implements JsonParser {
    public JsHandlerParamsParser2() {
    }

    /**
     * With a null object nothing is assigned, so the earlier value stays. A missing key yields ""
     * from optString.
     */
    private static void readJson(JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsHandlerParams.value = jsonObject.optString(StringDecoder.decode(new byte[]{}, 233));
        // optString renders a JSON null, or the literal string "null", as the text "null". Either
        // one is cleared to "".
        if (JSONObject.NULL.toString().equals(jsHandlerParams.value)) {
            jsHandlerParams.value = "";
        }
    }

    /**
     * Fills the caller's object in place and returns that same object. A null argument gets a
     * fresh one.
     */
    private static JSONObject writeJson(JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String value = jsHandlerParams.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 147), jsHandlerParams.value);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((JsHandlerParams) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((JsHandlerParams) jsonModel, jsonObject);
    }
}
