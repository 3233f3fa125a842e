/*
 * Maps the version number of a JS bridge parameter object to and from JSON, with one integer field
 * on each side.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsVersionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsBridgeParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((JsVersionHandler.JsBridgeParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((JsVersionHandler.JsBridgeParams) model, json);
    }

    private static void readFields(JsVersionHandler.JsBridgeParams jsBridgeParams, JSONObject json) {
        // Without an object, version keeps its current value.
        if (json == null) {
            return;
        }
        jsBridgeParams.version = json.optInt(StringDecoder.decrypt(new byte[]{}, 13));
    }

    private static JSONObject writeFields(JsVersionHandler.JsBridgeParams jsBridgeParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int version = jsBridgeParams.version;
        // A version of 0 is omitted, and reading a missing key yields 0 again, so the default
        // round-trips.
        if (version != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 10), version);
        }
        return json;
    }
}
