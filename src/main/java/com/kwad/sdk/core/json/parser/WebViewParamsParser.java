/*
 * Converts a CardDataResponse to and from a JSONObject, covering flags, counters, ids, a title and
 * a nested WebPageState that parses itself from a child object. Some reads supply their own
 * fallback value, built from decoded text by the Integer, Boolean and Long constructors, and the
 * matching writes always emit those fields. The remaining fields are written only when they differ
 * from 0, false or "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.core.webview.data.card.WebPageState;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CardDataResponse) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CardDataResponse) model, json);
    }

    private static void parseFields(CardDataResponse cardDataResponse, JSONObject json) {
        if (json != null) {
            // optBoolean and optInt yield false and 0 for missing keys.
            cardDataResponse.isLegacyMode = json.optBoolean(StringDecoder.decode(new byte[]{}, 26));
            cardDataResponse.styleType = json.optInt(ORIM.decode(new byte[]{}, 59));
            cardDataResponse.errorCode = json.optInt(ORIM.decode(new byte[]{}, 24));
            cardDataResponse.pageType = json.optInt(ORIM.decode(new byte[]{}, 112),
                    new Integer(StringDecoder.decode(new byte[]{}, 202)).intValue());
            // A fresh WebPageState replaces the old one on every parse. When the child object is
            // absent, optJSONObject returns null and that null is passed to its parseJson.
            cardDataResponse.pageState = new WebPageState();
            cardDataResponse.pageState.parseJson(json.optJSONObject(ORIM.decode(new byte[]{}, 7)));
            cardDataResponse.hasNextPage = json.optBoolean(StringDecoder.decode(new byte[]{}, 24),
                    new Boolean(StringDecoder.decode(new byte[]{}, 233)).booleanValue());
            cardDataResponse.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 94),
                    new Long(ORIM.decode(new byte[]{}, 137)).longValue());
            cardDataResponse.title = json.optString(StringDecoder.decode(new byte[]{}, 181));
            // optString yields the text "null" for JSON null values
            if (JSONObject.NULL.toString().equals(cardDataResponse.title)) {
                cardDataResponse.title = "";
            }
            cardDataResponse.pageCount = json.optInt(StringDecoder.decode(new byte[]{}, 249));
            cardDataResponse.adStyle = json.optInt(ORIM.decode(new byte[]{}, 98),
                    new Integer(StringDecoder.decode(new byte[]{}, 56)).intValue());
            cardDataResponse.isLoadingMore = json.optBoolean(StringDecoder.decode(new byte[]{}, 147));
            cardDataResponse.isEmpty = json.optBoolean(ORIM.decode(new byte[]{}, 56));
        }
    }

    private static JSONObject writeFields(CardDataResponse cardDataResponse, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Boolean flags are written only when true; for a missing key, a reader using optBoolean
        // sees false.
        if (cardDataResponse.isLegacyMode) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 198), cardDataResponse.isLegacyMode);
        }
        if (cardDataResponse.styleType != 0) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 12), cardDataResponse.styleType);
        }
        if (cardDataResponse.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), cardDataResponse.errorCode);
        }
        // pageType, pageState, hasNextPage, creativeId and adStyle are written unconditionally,
        // since the reads of these fields supply their own fallbacks instead of 0 or false.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), cardDataResponse.pageType);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 55), cardDataResponse.pageState);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), cardDataResponse.hasNextPage);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 179), cardDataResponse.creativeId);
        if (!(cardDataResponse.title == null || cardDataResponse.title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 234), cardDataResponse.title);
        }
        if (cardDataResponse.pageCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), cardDataResponse.pageCount);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), cardDataResponse.adStyle);
        if (cardDataResponse.isLoadingMore) {
            JsonUtils.putValue(json, ORIM.decode(new byte[]{}, 216), cardDataResponse.isLoadingMore);
        }
        if (cardDataResponse.isEmpty) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), cardDataResponse.isEmpty);
        }
        // Returns the given object, or the new one created above.
        return json;
    }
}
