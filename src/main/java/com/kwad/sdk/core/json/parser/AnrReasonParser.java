/*
 * Copies the three string fields of an AnrReason to and from a JSONObject. parseJson and toJson
 * only cast the model and hand it to the private read and write helpers. Reading turns a missing
 * key or a JSON null into "", and writing leaves out null or empty fields, so a field that was
 * written empty reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class AnrReasonParser implements JsonParser {
    /**
     * Returns without touching the model when json is null, so the fields keep whatever they held
     * before the call.
     */
    private static void readFields(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(StringDecoder.decode(new byte[]{}, 249));
        // optString renders a JSON null as the text "null". Comparing against
        // JSONObject.NULL.toString() maps that, and also a literal "null" string, to "".
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(StringDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    /**
     * When json is null a new object is built; otherwise the keys are added to the caller's
     * object, and that same object is returned.
     */
    private static JSONObject writeFields(AnrReason anrReason, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String tag = anrReason.mTag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 137), anrReason.mTag);
        }
        String shortMsg = anrReason.mShortMsg;
        if (shortMsg != null && !shortMsg.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 79), anrReason.mShortMsg);
        }
        String longMsg = anrReason.mLongMsg;
        if (longMsg != null && !longMsg.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 250), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AnrReason) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AnrReason) model, json);
    }
}
