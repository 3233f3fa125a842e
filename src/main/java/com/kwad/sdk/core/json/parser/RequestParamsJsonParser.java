/*
 * Converts RequestParams, a name and value string pair plus an int type and count, between
 * JSONObject form and the model. Parsing fills every field from opt getters and turns a null-text
 * string into empty. Building writes a field only when it is non-empty or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestParams;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class RequestParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RequestParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((RequestParams) jsonModel, jSONObject);
    }

    private static void parseFields(RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestParams.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 143));
        // For a JSON null value, optString may return the text of JSONObject.NULL. That text is
        // replaced with the empty string, which matches the result for a missing key.
        if (JSONObject.NULL.toString().equals(requestParams.name)) {
            requestParams.name = "";
        }
        requestParams.value = jSONObject.optString(StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(requestParams.value)) {
            requestParams.value = "";
        }
        requestParams.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 209));
        // type and count default to 0 when the key is absent or not numeric.
        requestParams.count = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 202));
    }

    private static JSONObject buildJson(RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty name is left out as well as a null one. For example, name "" with value "x"
        // yields only the value key.
        if (requestParams.name != null && !requestParams.name.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 19), requestParams.name);
        }
        if (requestParams.value != null && !requestParams.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), requestParams.value);
        }
        if (requestParams.type != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 143), requestParams.type);
        }
        if (requestParams.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), requestParams.count);
        }
        return jSONObject;
    }
}
