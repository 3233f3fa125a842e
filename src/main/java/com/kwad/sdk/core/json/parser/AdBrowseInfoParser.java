/*
 * Converts an ad-browse settings object to and from JSON: parseJson casts the model and copies two
 * integer fields and one string field out of the object, while toJson writes them back. toJson
 * creates a new object when none is given. Both paths go through stateless static helpers, so one
 * instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is any other JsonModel type.
        readFields((AdStyleInfo.AdBrowseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.AdBrowseInfo) model, json);
    }

    private static void readFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        // A null object leaves every field of the model unchanged rather than resetting it.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be coerced to a number, so
        // absent settings read as 0.
        adBrowseInfo.enableAdBrowse = json.optInt(ORIM.decrypt(new byte[]{}, 71));
        adBrowseInfo.adBrowseDuration = json.optInt(ORIM.decrypt(new byte[]{}, 10));
        adBrowseInfo.rewardDescription = json.optString(ORIM.decrypt(new byte[]{}, 129));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int enableAdBrowse = adBrowseInfo.enableAdBrowse;
        // Zero values are skipped, and reading a missing key gives 0 back through optInt's
        // default, so a 0 field survives a write-then-read round trip.
        if (enableAdBrowse != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 9), enableAdBrowse);
        }
        int adBrowseDuration = adBrowseInfo.adBrowseDuration;
        if (adBrowseDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 226), adBrowseDuration);
        }
        String rewardDescription = adBrowseInfo.rewardDescription;
        // Null and empty descriptions are both omitted; on reading, a missing key comes back as an
        // empty string.
        if (rewardDescription != null && !rewardDescription.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 239), adBrowseInfo.rewardDescription);
        }
        return json;
    }
}
