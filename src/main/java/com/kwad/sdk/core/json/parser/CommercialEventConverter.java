/*
 * Maps CommercialEventInfo, a pair of string fields, to and from a JSONObject, with parseJson and
 * toJson delegating to static helpers after a cast. Parsing turns missing or JSON-null values into
 * the empty string, and building leaves out null or empty strings, so an empty field round-trips
 * as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.error.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

/** Converts {@link CommercialEventInfo} to and from JSON. */
public final class CommercialEventConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialEvent((CommercialEventInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialEventJson((CommercialEventInfo) jsonModel, json);
    }

    private static void parseCommercialEvent(CommercialEventInfo json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.eventName = source.optString(StringDecoder.decode(new byte[]{}, 173));
            // Comparing against the text of JSONObject.NULL also clears a real string value of
            // null: an event name sent as "null" becomes "".
            if (JSONObject.NULL.toString().equals(json.eventName)) {
                json.eventName = "";
            }
            json.eventValue = source.optString(ORIM.decrypt(new byte[]{}, 192));
            if (JSONObject.NULL.toString().equals(json.eventValue)) {
                json.eventValue = "";
            }
        }
    }

    private static JSONObject buildCommercialEventJson(CommercialEventInfo json, JSONObject jsonobject) {
        // A non-null argument is filled in place and returned; otherwise a new object is created
        // and returned.
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        String eventName = json.eventName;
        if (eventName != null && !eventName.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 127), json.eventName);
        }
        String eventValue = json.eventValue;
        if (eventValue != null && !eventValue.equals("")) {
            JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 237), json.eventValue);
        }
        return result;
    }
}
