/*
 * Maps the two ints of JsLayoutHandler.WebViewTypeParams, type and count, to and from JSON. The
 * key names come from decoder calls. Reading uses optInt, so a missing or non-numeric value
 * becomes 0. Writing leaves out zero values, so 0 is the default both ways.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class TypeParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parseTypeFields((JsLayoutHandler.WebViewTypeParams) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildTypeFields((JsLayoutHandler.WebViewTypeParams) jsonModel, paramJSONObject);
    }

    private static void parseTypeFields(JsLayoutHandler.WebViewTypeParams paramTypeParams, JSONObject paramJSONObject) {


        // A null source leaves type and count unchanged.
        if (paramJSONObject == null) {
            return;
        }

        // optInt also reads numeric strings and truncates doubles, so "2" and 2.7 both give 2.
        paramTypeParams.type = paramJSONObject.optInt(ORIM.decrypt(new byte[]{}, 84));

        paramTypeParams.count = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 42));


    }

    private static JSONObject buildTypeFields(JsLayoutHandler.WebViewTypeParams paramTypeParams, JSONObject paramJSONObject) {


        // With no target given, a new object is made. Otherwise the entries are added to the
        // caller's object, which is returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // A zero type or count is left out. Negative values are non-zero, so they are written.
        if (paramTypeParams.type != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 188), paramTypeParams.type);
        }

        if (paramTypeParams.count != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 114), paramTypeParams.count);
        }


        return paramJSONObject;
    }
}
