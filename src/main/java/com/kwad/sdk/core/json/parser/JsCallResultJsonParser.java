/*
 * Maps a JsBridgeHandler.JsCallResult to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel and hand it to a private static helper, so passing any other model type throws
 * ClassCastException. parseFields reads four fields with opt getters, and buildJson writes back
 * only the fields that differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsCallResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsBridgeHandler.JsCallResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((JsBridgeHandler.JsCallResult) jsonModel, jSONObject);
    }

    private static void parseFields(JsBridgeHandler.JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key leaves errorCode at 0 instead of throwing, because optInt
        // falls back to 0. The optLong and optBoolean calls below fall back to 0 and false in the
        // same way.
        jsCallResult.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 100));
        jsCallResult.resultCode = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 223));
        jsCallResult.elapsedTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 153));
        jsCallResult.success = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 6));
    }

    private static JSONObject buildJson(JsBridgeHandler.JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and false are skipped, so a result with errorCode 0 adds no key at all.
        if (jsCallResult.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), jsCallResult.errorCode);
        }
        if (jsCallResult.resultCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), jsCallResult.resultCode);
        }
        if (jsCallResult.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 180), jsCallResult.elapsedTime);
        }
        if (jsCallResult.success) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 65), jsCallResult.success);
        }
        return jSONObject;
    }
}
