/*
 * Moves a WebPageParams' url, title and params strings between the model and a JSONObject.
 * parseJson and toJson cast the model and pass it to private static helpers. Reading resets each
 * string, turning a missing key, a JSON null or the text "null" into "". Writing skips null or
 * empty strings, so they read back as "". Key names come from ORIM.decrypt or StringDecoder.decode
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebPageParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebPageParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((WebPageParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebPageParams) jsonModel, jSONObject);
    }

    /**
     * A null object leaves url, title and params as they were. Otherwise optString's "null" text
     * for a JSON null is cleared after each read.
     */
    private static void parseFromJson(WebPageParams webPageParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            webPageParams.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 142));
            if (JSONObject.NULL.toString().equals(webPageParams.url)) {
                webPageParams.url = "";
            }
            webPageParams.title = jSONObject.optString(ORIM.decrypt(new byte[]{}, 250));
            if (JSONObject.NULL.toString().equals(webPageParams.title)) {
                webPageParams.title = "";
            }
            webPageParams.params = jSONObject.optString(ORIM.decrypt(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(webPageParams.params)) {
                webPageParams.params = "";
            }
        }
    }

    /**
     * Writes into the given object, or a new one, and returns it. Only non-empty strings are
     * added, e.g. a title of "" leaves that key out.
     */
    private static JSONObject toJson(WebPageParams webPageParams, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (!(webPageParams.url == null || webPageParams.url.equals(""))) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 255), webPageParams.url);
        }
        if (!(webPageParams.title == null || webPageParams.title.equals(""))) {
            JsonUtils.putValue(jSONObject2, ORIM.decrypt(new byte[]{}, 40), webPageParams.title);
        }
        if (!(webPageParams.params == null || webPageParams.params.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 110), webPageParams.params);
        }
        return jSONObject2;
    }
}
