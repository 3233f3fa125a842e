/*
 * Maps a CardDataHandler.CardDataRequest to and from a JSONObject. parseJson and toJson cast the
 * generic JsonModel and hand it to static helpers, which read or write the url, method and params
 * strings under keys produced by ORIM.decrypt. Reading turns a JSON null into an empty string, and
 * writing skips empty strings, so a request with blank fields serialises to an object without
 * those keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.CardDataHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import org.json.JSONObject;

public final class JsBridgeRequestJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is any other JsonModel type.
        parseFields((CardDataHandler.CardDataRequest) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((CardDataHandler.CardDataRequest) model, jSONObject);
    }

    /**
     * A null object leaves the request untouched. optString yields an empty string for a missing
     * key, so after this runs each field is non-null.
     */
    private static void parseFields(CardDataHandler.CardDataRequest cardDataRequest, JSONObject jSONObject) {
        if (jSONObject != null) {
            cardDataRequest.url = jSONObject.optString(ORIM.decrypt(new byte[0], 150));
            // optString renders a JSON null as the text "null". Comparing against
            // JSONObject.NULL.toString() turns that, and also a literal "null" string, into an
            // empty string.
            if (JSONObject.NULL.toString().equals(cardDataRequest.url)) {
                cardDataRequest.url = "";
            }
            cardDataRequest.method = jSONObject.optString(ORIM.decrypt(new byte[0], 133));
            if (JSONObject.NULL.toString().equals(cardDataRequest.method)) {
                cardDataRequest.method = "";
            }
            cardDataRequest.params = jSONObject.optString(ORIM.decrypt(new byte[0], 146));
            if (JSONObject.NULL.toString().equals(cardDataRequest.params)) {
                cardDataRequest.params = "";
            }
        }
    }

    private static JSONObject writeFields(CardDataHandler.CardDataRequest cardDataRequest, JSONObject jSONObject) {
        // When the caller passes an object, the fields are added to it and that same instance is
        // returned; otherwise a fresh one is created.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = cardDataRequest.url;
        // A null or empty url is left out, so it matches the empty string that parsing produces
        // for a missing key.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 114), cardDataRequest.url);
        }
        String method = cardDataRequest.method;
        if (method != null && !method.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 252), cardDataRequest.method);
        }
        String params = cardDataRequest.params;
        if (params != null && !params.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 67), cardDataRequest.params);
        }
        return jSONObject;
    }
}
