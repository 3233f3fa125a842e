/*
 * Maps WebViewState, three strings (name, data, extra) and an int type, to and from a JSONObject.
 * parseJson and toJson cast the generic model to WebViewState and delegate. Reading keeps the
 * strings non-null by turning missing and JSON-null values into "". Writing drops any string that
 * is null or empty and a type of 0, so an all-default state adds no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewState) jsonModel, jSONObject);
    }

    private static void readFields(WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString never returns null here: a missing key gives "", and a JSON null gives "null",
        // which the following check turns into "".
        webViewState.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(webViewState.name)) {
            webViewState.name = "";
        }
        webViewState.data = jSONObject.optString(ORIM.decrypt(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(webViewState.data)) {
            webViewState.data = "";
        }
        // type is 0 when its key is missing or not numeric, the same value that writeFields treats
        // as unset.
        webViewState.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 226));
        webViewState.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(webViewState.extra)) {
            webViewState.extra = "";
        }
    }

    private static JSONObject writeFields(WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is tested for null before equals, so a model whose fields were never set
        // does not throw NullPointerException here.
        if (!(webViewState.name == null || webViewState.name.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 5), webViewState.name);
        }
        if (!(webViewState.data == null || webViewState.data.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 197), webViewState.data);
        }
        // A type of 0 is left out, since optInt's default of 0 for a missing key gives the same
        // value on a read.
        if (webViewState.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 29), webViewState.type);
        }
        if (!(webViewState.extra == null || webViewState.extra.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 34), webViewState.extra);
        }
        return jSONObject;
    }
}
