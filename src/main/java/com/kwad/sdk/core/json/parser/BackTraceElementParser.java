/*
 * Converts a BackTraceElement, made of three strings, a long, an int and a boolean, between the
 * model and a JSONObject. The JsonParser methods cast the model and delegate to private static
 * helpers, which read or write each field under a key computed by ORIM.decrypt or
 * StringDecoder.decode. Empty strings, zero numbers and false are omitted on output and restored
 * as those same defaults on input.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

import org.json.JSONObject;

public final class BackTraceElementParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((BackTraceElement) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((BackTraceElement) jsonmodel, jsonobject);
    }

    /**
     * A null object leaves the element unchanged; otherwise every field is reassigned, to its
     * default if its key is absent.
     */
    private static void parseFields(BackTraceElement backTraceElement, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        backTraceElement.mLine = jsonobject.optString(StringDecoder.decode(new byte[0], 144));
        // org.json's optString turns a JSON null into the text "null", so this check maps it to
        // ""; a genuine string "null" is mapped to "" as well.
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = jsonobject.optString(ORIM.decrypt(new byte[0], 41));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = jsonobject.optString(StringDecoder.decode(new byte[0], 199));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        // optLong and optInt return 0, and optBoolean returns false, when the key is missing or
        // its value cannot be converted.
        backTraceElement.mLineNumber = jsonobject.optLong(ORIM.decrypt(new byte[0], 141));
        backTraceElement.mIndex = jsonobject.optInt(ORIM.decrypt(new byte[0], 89));
        backTraceElement.mNeedClustering = jsonobject.optBoolean(ORIM.decrypt(new byte[0], 9));
    }

    private static JSONObject buildJson(BackTraceElement backTraceElement, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Both null and "" skip the key, so an element parsed back from this output holds "" in
        // either case.
        if (backTraceElement.mLine != null && !backTraceElement.mLine.equals("")) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 148), backTraceElement.mLine);
        }
        if (backTraceElement.mMethodName != null && !backTraceElement.mMethodName.equals("")) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 72), backTraceElement.mMethodName);
        }
        if (backTraceElement.mFileName != null && !backTraceElement.mFileName.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 174), backTraceElement.mFileName);
        }
        if (backTraceElement.mLineNumber != 0) {
            JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 242), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 229), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 161), backTraceElement.mNeedClustering);
        }
        return jsonobject;
    }
}
