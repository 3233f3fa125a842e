/*
 * Moves the seven fields of an InfoEventFactory between the model and a JSONObject: status, url,
 * error message, request id, extra message, error code and retry count. parseJson and toJson cast
 * the model and delegate to readFields and writeFields. Missing keys read as "" or 0, which are
 * the same values writeFields omits.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.info.InfoEventFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonParser {
    /**
     * Does nothing for a null json, so earlier field values remain. Otherwise every field is
     * replaced, with a default wherever the key is absent.
     */
    private static void readFields(InfoEventFactory infoEventFactory, JSONObject json) {
        if (json == null) {
            return;
        }
        infoEventFactory.status = json.optInt(ORIM.decrypt(new byte[]{}, 255));
        infoEventFactory.url = json.optString(ORIM.decrypt(new byte[]{}, 153));
        // optString returns "null" for a JSON null, and the check stores "" instead. A genuine
        // string "null" is mapped to "" too.
        if (JSONObject.NULL.toString().equals(infoEventFactory.url)) {
            infoEventFactory.url = "";
        }
        infoEventFactory.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(infoEventFactory.errorMsg)) {
            infoEventFactory.errorMsg = "";
        }
        infoEventFactory.requestId = json.optString(ORIM.decrypt(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(infoEventFactory.requestId)) {
            infoEventFactory.requestId = "";
        }
        infoEventFactory.extraMsg = json.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(infoEventFactory.extraMsg)) {
            infoEventFactory.extraMsg = "";
        }
        // optInt truncates a fractional number, so 2.7 becomes 2, and it gives 0 for a missing or
        // non-numeric value.
        infoEventFactory.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 32));
        infoEventFactory.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 133));
    }

    /**
     * Null or empty strings and zero ints are left out. For example, errorCode -1 is written
     * because it is nonzero, while retryCount 0 adds no key.
     */
    private static JSONObject writeFields(InfoEventFactory infoEventFactory, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = infoEventFactory.status;
        if (status != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 212), status);
        }
        String url = infoEventFactory.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), infoEventFactory.url);
        }
        String errorMsg = infoEventFactory.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), infoEventFactory.errorMsg);
        }
        String requestId = infoEventFactory.requestId;
        if (requestId != null && !requestId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), infoEventFactory.requestId);
        }
        String extraMsg = infoEventFactory.extraMsg;
        if (extraMsg != null && !extraMsg.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 208), infoEventFactory.extraMsg);
        }
        int errorCode = infoEventFactory.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 200), errorCode);
        }
        int retryCount = infoEventFactory.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), retryCount);
        }
        return json;
    }

    /**
     * A model of any other type makes the cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((InfoEventFactory) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((InfoEventFactory) model, json);
    }
}
