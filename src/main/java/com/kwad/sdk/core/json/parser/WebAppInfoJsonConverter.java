/*
 * Copies a WebAppInfo's url and packageName to and from a JSONObject. parseJson turns the JSON
 * null text into "", and toJson writes each string only when it is non-empty, into the given
 * object or a new one. Keys come from StringDecoder.decode or ORIM.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebAppInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        WebAppInfo webAppInfo = (WebAppInfo) jsonModel;
        // Null JSON leaves both fields unchanged.
        if (jSONObject == null) {
            return;
        }
        webAppInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 44));
        // optString yields "" for a missing key and "null" for a JSON null value. This check
        // resets the latter to "".
        if (JSONObject.NULL.toString().equals(webAppInfo.url)) {
            webAppInfo.url = "";
        }
        webAppInfo.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(webAppInfo.packageName)) {
            webAppInfo.packageName = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        WebAppInfo webAppInfo = (WebAppInfo) jsonModel;
        // A null argument gets a new object; otherwise the caller's object is extended and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webAppInfo.url;
        // A null or empty url is left out, so no key is added for it.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), webAppInfo.url);
        }
        String str2 = webAppInfo.packageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 76), webAppInfo.packageName);
        }
        return jSONObject;
    }
}
