/*
 * Moves the eleven fields of an ActionEventFactory between the model and a JSONObject: six
 * strings, two ints counted once each for status, retry count and error code, and three longs.
 * parseJson casts the model and fills it through readFields, and toJson casts it and adds its set
 * values through writeFields. A key that is absent reads as "" or 0, matching what writeFields
 * leaves out, so default values stay default across a write and a read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class CommercialDownloadParser implements JsonParser {
    /**
     * A null json leaves the model unchanged rather than resetting it. A non-null json overwrites
     * all eleven fields, with absent keys giving "" or 0.
     */
    private static void readFields(com.kwad.sdk.commercial.action.ActionEventFactory actionEventFactory, JSONObject json) {
        if (json == null) {
            return;
        }
        actionEventFactory.status = json.optInt(ORIM.decrypt(new byte[]{}, 3));
        actionEventFactory.url = json.optString(StringDecoder.decode(new byte[]{}, 90));
        // A JSON null comes back from optString as the text "null". This check, and the matching
        // ones below, store "" in its place.
        if (JSONObject.NULL.toString().equals(actionEventFactory.url)) {
            actionEventFactory.url = "";
        }
        actionEventFactory.errorMsg = json.optString(ORIM.decrypt(new byte[]{}, 10));
        if (JSONObject.NULL.toString().equals(actionEventFactory.errorMsg)) {
            actionEventFactory.errorMsg = "";
        }
        actionEventFactory.downloadId = json.optString(ORIM.decrypt(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(actionEventFactory.downloadId)) {
            actionEventFactory.downloadId = "";
        }
        actionEventFactory.filePath = json.optString(ORIM.decrypt(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(actionEventFactory.filePath)) {
            actionEventFactory.filePath = "";
        }
        actionEventFactory.extraMsg = json.optString(StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(actionEventFactory.extraMsg)) {
            actionEventFactory.extraMsg = "";
        }
        // The long fields use optLong, so a fractional value such as 12.9 is truncated to 12, and
        // a missing or unreadable key gives 0.
        actionEventFactory.fileSize = json.optLong(ORIM.decrypt(new byte[]{}, 166));
        actionEventFactory.downloadTime = json.optLong(ORIM.decrypt(new byte[]{}, 67));
        actionEventFactory.costTime = json.optLong(ORIM.decrypt(new byte[]{}, 144));
        actionEventFactory.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 111));
        actionEventFactory.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 4));
    }

    /**
     * Only set values are written: strings that are null or "" and numbers equal to 0 are skipped.
     * With status 3 and every other field at its default, the result holds a single key. If json
     * is null a fresh object is created; otherwise the caller's object is filled and returned.
     */
    private static JSONObject writeFields(com.kwad.sdk.commercial.action.ActionEventFactory actionEventFactory, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = actionEventFactory.status;
        if (status != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 12), status);
        }
        String url = actionEventFactory.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), actionEventFactory.url);
        }
        String errorMsg = actionEventFactory.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), actionEventFactory.errorMsg);
        }
        String downloadId = actionEventFactory.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), actionEventFactory.downloadId);
        }
        String filePath = actionEventFactory.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), actionEventFactory.filePath);
        }
        String extraMsg = actionEventFactory.extraMsg;
        if (extraMsg != null && !extraMsg.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 31), actionEventFactory.extraMsg);
        }
        long fileSize = actionEventFactory.fileSize;
        if (fileSize != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 231), fileSize);
        }
        long downloadTime = actionEventFactory.downloadTime;
        if (downloadTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 91), downloadTime);
        }
        long costTime = actionEventFactory.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 230), costTime);
        }
        int retryCount = actionEventFactory.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), retryCount);
        }
        int errorCode = actionEventFactory.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 99), errorCode);
        }
        return json;
    }

    /**
     * Passing a model that isn't an ActionEventFactory makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.sdk.commercial.action.ActionEventFactory) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.sdk.commercial.action.ActionEventFactory) model, json);
    }
}
