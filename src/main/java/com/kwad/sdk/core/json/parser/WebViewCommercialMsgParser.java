/*
 * Converts a WebViewCommercialMsg to and from JSON. It has five string fields (category, tag,
 * primary key, event id and suffix ratio), two nested JSON objects (msg and extraParam) and a
 * double rate. parseJson and toJson cast the model and delegate to static readJson and writeJson,
 * which keep no state. Strings go through optString, with "null" cleared to "". The nested objects
 * go through optJSONObject and the rate through optDouble. On write, null or empty strings and a
 * zero rate are dropped, while the two nested objects are passed on unchecked.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements com.kwad.sdk.core.JsonParser {
    public WebViewCommercialMsgParser() {
    }

    /**
     * A null object leaves all fields of the message as they were.
     */
    private static void readJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewCommercialMsg.category = jsonObject.optString(ORIM.decrypt(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        // Each string field here follows the same pattern: optString gives "" for a missing key,
        // and the text "null" is replaced by "".
        webViewCommercialMsg.tag = jsonObject.optString(StringDecoder.decode(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject yields null when the key is missing or its value is not a JSON object, so
        // msg and extraParam may be null after reading.
        webViewCommercialMsg.msg = jsonObject.optJSONObject(ORIM.decrypt(new byte[]{}, 10));
        webViewCommercialMsg.extraParam = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 235));
        webViewCommercialMsg.eventId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble returns NaN, not 0, when the key is missing or not numeric.
        webViewCommercialMsg.rate = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 87));
        webViewCommercialMsg.suffixRatio = jsonObject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    /**
     * Writes into the supplied object, or a new one when null is given, and returns it.
     */
    private static JSONObject writeJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each string below is written only when it is non-null and non-empty. An empty string and
        // null both end up as an absent key.
        String category = webViewCommercialMsg.category;
        if (category != null && !category.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 191), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), webViewCommercialMsg.tag);
        }
        String primaryKey = webViewCommercialMsg.primaryKey;
        if (primaryKey != null && !primaryKey.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 172), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam go to JsonUtils.putValue as they are, null included. Whether a key
        // appears for null therefore depends on that helper, not on a check here.
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 56), webViewCommercialMsg.msg);
        JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 36), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 90), webViewCommercialMsg.eventId);
        }
        // The comparison is exact: only a rate of 0.0 is skipped, and any other value, negative
        // ones included, is written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), webViewCommercialMsg.rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (suffixRatio != null && !suffixRatio.equals("")) {
            JsonUtils.putValue(jsonObject, ORIM.decrypt(new byte[]{}, 69), webViewCommercialMsg.suffixRatio);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }
}
