/*
 * Reads and writes the single int status of a JsStatusModel through a JSONObject, with the
 * JsonParser methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusReportHandler.JsStatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class JsStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((JsStatusModel) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((JsStatusModel) jsonmodel, jsonobject);
    }

    private static void parseFields(JsStatusModel jsstatusmodel, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A missing or non-numeric value gives 0.
        jsstatusmodel.status = jsonobject.optInt(StringDecoder.decode(new byte[0], 210));
    }

    private static JSONObject buildJson(JsStatusModel jsstatusmodel, JSONObject jsonobject) {
        // A null target is replaced by a new object; otherwise the caller's object is filled and
        // returned.
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Status 0 is not written, and a later parse reads the missing key back as 0 anyway.
        if (jsstatusmodel.status != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 3), jsstatusmodel.status);
        }
        return jsonobject;
    }
}
