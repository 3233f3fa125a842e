/*
 * Maps CommercialEventExtraInfo, a key string and a value string, to and from a JSONObject through
 * the usual cast-and-delegate pair of JsonParser methods. Each string is read with optString, so a
 * missing key gives "", and a JSON null, read as the text null, is also reset to "". Building
 * writes a string only when it is neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.error.CommercialEventExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link CommercialEventExtraInfo} to and from JSON. */
public final class CommercialEventExtraConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialEventExtra((CommercialEventExtraInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialEventExtraJson((CommercialEventExtraInfo) jsonModel, json);
    }

    private static void parseCommercialEventExtra(CommercialEventExtraInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.extraKey = source.optString(StringDecoder.decode(new byte[]{}, 134));
            // Any stored value that equals the text null is cleared, whether it came from a JSON
            // null or from a real string.
            if (JSONObject.NULL.toString().equals(json.extraKey)) {
                json.extraKey = "";
            }
            json.extraValue = source.optString(ORIM.decrypt(new byte[]{}, 251));
            if (JSONObject.NULL.toString().equals(json.extraValue)) {
                json.extraValue = "";
            }
        }
    }

    private static JSONObject buildCommercialEventExtraJson(CommercialEventExtraInfo json, JSONObject jsonobject) {
        // The returned object is the caller's own when one was passed, so earlier contents survive
        // alongside the two fields.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        String extraKey = json.extraKey;
        if (extraKey != null && !extraKey.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 53), json.extraKey);
        }
        String extraValue = json.extraValue;
        if (extraValue != null && !extraValue.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 234), json.extraValue);
        }
        return result;
    }
}
