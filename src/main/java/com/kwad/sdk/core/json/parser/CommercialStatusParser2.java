/*
 * Converts a CommercialStatus to and from JSON for the JsonParser interface, with parseJson and
 * toJson casting the model and delegating to readFields and writeFields. The model carries an int
 * status plus three strings. Reading fills each field from its own key, defaulting to 0 or the
 * empty string. Writing omits any field still at that default, so an absent key and a default
 * value come out the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.stage.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CommercialStatusParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        CommercialStatusParser2.readFields((CommercialStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return CommercialStatusParser2.writeFields((CommercialStatus) jsonModel, json);
    }

    /**
     * A null json returns early and leaves commercialStatus as it was.
     */
    private static void readFields(CommercialStatus commercialStatus, JSONObject json) {
        if(json == null) {
            return;
        }

        // optInt gives 0 for a missing key or a value it cannot convert, which is also the value
        // writeFields treats as unset.
        commercialStatus.status = json.optInt(ORIM.decrypt(new byte[]{}, 59));
        commercialStatus.url = json.optString(StringDecoder.decode(new byte[]{}, 111));
        // A JSON null reads back through optString as the text "null"; this check and the two
        // below store an empty string instead, which writeFields then skips.
        if(JSONObject.NULL.toString().equals(commercialStatus.url)) {
            commercialStatus.url = "";
        }

        commercialStatus.detail = json.optString(StringDecoder.decode(new byte[]{}, 253));
        if(JSONObject.NULL.toString().equals(commercialStatus.detail)) {
            commercialStatus.detail = "";
        }

        commercialStatus.extra = json.optString(ORIM.decrypt(new byte[]{}, 247));
        if(JSONObject.NULL.toString().equals(commercialStatus.extra)) {
            commercialStatus.extra = "";
        }
    }

    private static JSONObject writeFields(CommercialStatus commercialStatus, JSONObject json) {
        if(json == null) {
            json = new JSONObject();
        }

        // Example: a status of 0 is skipped here, and parsing that output yields 0 again through
        // optInt's default.
        if(commercialStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), commercialStatus.status);
        }

        if(commercialStatus.url != null && !commercialStatus.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 0), commercialStatus.url);
        }

        if(commercialStatus.detail != null && !commercialStatus.detail.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), commercialStatus.detail);
        }

        if(commercialStatus.extra != null && !commercialStatus.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), commercialStatus.extra);
        }

        return json;
    }
}
