/*
 * Converts a JsStatusInfo's single integer status to and from a JSONObject, with parseJson and
 * toJson casting the generic model and delegating to private static workers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsStatusConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStatusInfo((JsStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildStatusJson((JsStatusInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves status unchanged. Otherwise, a missing or non-numeric value sets it to
     * 0.
     */
    private static void parseStatusInfo(JsStatusInfo jsStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsStatusInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 45));
    }

    private static JSONObject buildStatusJson(JsStatusInfo jsStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 writes no key, and reading that object back gives 0 again, so the round
        // trip still holds. Any other value, such as 2, is written as is.
        if (jsStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 248), jsStatusInfo.status);
        }
        return jSONObject;
    }
}
