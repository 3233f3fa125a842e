/*
 * Converts a WebPageState to and from JSON: an int page type, a string page content and a nested
 * JsRect. The JsRect model's own parseJson handles the nested rectangle when reading, and
 * JsonUtils.putModel handles it when writing. This class deals only with the two flat fields
 * itself.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.card.JsRect;
import com.kwad.sdk.core.webview.data.card.WebPageState;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebPageStateJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebPageState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebPageState) jsonModel, jSONObject);
    }

    private static void readFields(WebPageState webPageState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webPageState.pageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 79));
        webPageState.pageContent = jSONObject.optString(StringDecoder.decode(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(webPageState.pageContent)) {
            webPageState.pageContent = "";
        }
        // A fresh JsRect replaces any earlier one on every parse. optJSONObject yields null when
        // the key is missing or not an object, and JsRect.parseJson receives that null.
        webPageState.jsRect = new JsRect();
        webPageState.jsRect.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 204)));
    }

    private static JSONObject writeFields(WebPageState webPageState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero type and empty content are left out. The rect is passed to putModel without a
        // check.
        if (webPageState.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 54), webPageState.pageType);
        }
        if (!(webPageState.pageContent == null || webPageState.pageContent.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 88), webPageState.pageContent);
        }
        JsonUtils.putModel(jSONObject, ORIM.decrypt(new byte[]{}, 126), webPageState.jsRect);
        return jSONObject;
    }
}
