/*
 * Maps an AdMatrixInfo.CycleAggregateInfo to and from JSON through the JsonParser interface:
 * parseJson and toJson cast the generic model and hand it to readFields and writeFields, which
 * hold all the logic for the three icon URL strings. Reading turns both a missing key and a JSON
 * null into an empty string. Writing skips null or empty strings, so a field that reads back empty
 * is never written out again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AdMatrixCycleAggregateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdMatrixCycleAggregateParser.readFields((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return AdMatrixCycleAggregateParser.writeFields((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }

    /**
     * A null json leaves every field untouched, so the model keeps whatever values it held before
     * the call.
     */
    private static void readFields(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null value; the check below maps that, and
        // also a genuine string "null", to empty, and the same applies to the two URLs that
        // follow.
        info.cutIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(info.cutIconUrl)) {
            info.cutIconUrl = "";
        }
        info.refreshIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(info.refreshIconUrl)) {
            info.refreshIconUrl = "";
        }
        info.convertIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(info.convertIconUrl)) {
            info.convertIconUrl = "";
        }
    }

    /**
     * A null json gets a fresh object, so the return value is never null; a caller may instead
     * pass an existing object to have these keys added to it.
     */
    private static JSONObject writeFields(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.cutIconUrl != null) {
            if (!info.cutIconUrl.equals("")) {
                JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 12), info.cutIconUrl);
            }
        }
        if (info.refreshIconUrl != null) {
            if (!info.refreshIconUrl.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), info.refreshIconUrl);
            }
        }
        if (info.convertIconUrl != null) {
            if (!info.convertIconUrl.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), info.convertIconUrl);
            }
        }
        return json;
    }
}
