/*
 * Converts the four string fields of a WebResponseExtra, extra1 to extra4, to and from JSON. Each
 * key name comes from a call to ORIM.decrypt or StringDecoder.decode. Parsing reads each field
 * with optString and turns the literal "null" into "", so no field is null afterwards. Building
 * writes a field only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.WebResponseExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class StringParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        parseStringFields((WebResponseExtra) jsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject paramJSONObject) {
        return buildStringFields((WebResponseExtra) jsonModel, paramJSONObject);
    }

    private static void parseStringFields(WebResponseExtra paramStringParams, JSONObject paramJSONObject) {


        // A null source returns at once, leaving extra1 to extra4 unchanged.
        if (paramJSONObject == null) {
            return;
        }

        // A missing key gives "". A JSON null gives the text "null", which the next check also
        // turns into "".
        paramStringParams.extra1 = paramJSONObject.optString(ORIM.decrypt(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(paramStringParams.extra1)) {
            paramStringParams.extra1 = "";
        }

        paramStringParams.extra2 = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(paramStringParams.extra2)) {
            paramStringParams.extra2 = "";
        }

        // extra3 and extra4 follow the same read-then-normalize steps as the first two fields.
        paramStringParams.extra3 = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(paramStringParams.extra3)) {
            paramStringParams.extra3 = "";
        }

        paramStringParams.extra4 = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(paramStringParams.extra4)) {
            paramStringParams.extra4 = "";
        }


    }

    private static JSONObject buildStringFields(WebResponseExtra paramStringParams, JSONObject paramJSONObject) {


        // A missing target is replaced by a new object. A given target is filled in place and
        // returned.
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }

        // Each field is checked on its own. For example, extra1 "a" and extra2 "" write one entry
        // only, and a model with all four empty gives an empty object.
        if (paramStringParams.extra1 != null && !paramStringParams.extra1.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 110), paramStringParams.extra1);
        }

        if (paramStringParams.extra2 != null && !paramStringParams.extra2.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 160), paramStringParams.extra2);
        }

        if (paramStringParams.extra3 != null && !paramStringParams.extra3.equals("")) {
            JsonUtils.putValue(paramJSONObject, ORIM.decrypt(new byte[]{}, 85), paramStringParams.extra3);
        }

        // extra4 is the last optional entry. The object built so far is returned below.
        if (paramStringParams.extra4 != null && !paramStringParams.extra4.equals("")) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[]{}, 240), paramStringParams.extra4);
        }


        return paramJSONObject;
    }
}
