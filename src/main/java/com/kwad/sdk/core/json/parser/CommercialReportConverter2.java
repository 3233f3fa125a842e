/*
 * Maps CommercialReportInfo to and from a JSONObject: three strings, two booleans and an int, each
 * under a key built by a decoder call. parseJson and toJson cast the generic model and delegate to
 * the helpers. Parsing turns a JSON-null string into "" and takes the opt defaults for missing
 * keys, while building writes only values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.scene.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link CommercialReportInfo} to and from JSON. */
public final class CommercialReportConverter2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialReport((CommercialReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialReportJson((CommercialReportInfo) jsonModel, json);
    }

    private static void parseCommercialReport(CommercialReportInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.methodName = source.optString(ORIM.decrypt(new byte[]{}, 179));
            if (JSONObject.NULL.toString().equals(json.methodName)) {
                json.methodName = "";
            }
            // optBoolean gives false for a missing key or a value it cannot read as a boolean, and
            // optInt for adNum likewise falls back to 0.
            json.enabled = source.optBoolean(ORIM.decrypt(new byte[]{}, 136));
            json.adNum = source.optInt(StringDecoder.decode(new byte[]{}, 165));
            json.forced = source.optBoolean(StringDecoder.decode(new byte[]{}, 156));
            json.sourceType = source.optString(StringDecoder.decode(new byte[]{}, 112));
            if (JSONObject.NULL.toString().equals(json.sourceType)) {
                json.sourceType = "";
            }
            json.adSource = source.optString(ORIM.decrypt(new byte[]{}, 130));
            if (JSONObject.NULL.toString().equals(json.adSource)) {
                json.adSource = "";
            }
        }
    }

    private static JSONObject buildCommercialReportJson(CommercialReportInfo json, JSONObject jsonobject) {
        // A passed object is filled in place; otherwise a new one is made.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        String methodName = json.methodName;
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 115), json.methodName);
        }
        // Booleans are written only when true. A false flag is omitted and parses back as false,
        // so the round trip keeps its value.
        if (json.enabled) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 26), json.enabled);
        }
        // An adNum of 0 is left out for the same reason.
        if (json.adNum != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 73), json.adNum);
        }
        if (json.forced) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 15), json.forced);
        }
        String sourceType = json.sourceType;
        // The two source strings, like methodName, are skipped when null or empty, and an empty
        // string parses back as "".
        if (sourceType != null && !sourceType.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 254), json.sourceType);
        }
        String adSource = json.adSource;
        if (adSource != null && !adSource.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 62), json.adSource);
        }
        return result;
    }
}
