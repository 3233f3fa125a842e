/*
 * Converts a Backtrace, a list of BackTraceElement entries plus an int frame value, to and from a
 * JSONObject. Parsing walks a JSON array and lets each new BackTraceElement fill itself through
 * its own parseJson; the public JsonParser methods cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseFields((Backtrace) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return buildJson((Backtrace) jsonmodel, jsonobject);
    }

    private static void parseFields(Backtrace backtrace, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // The list is replaced before the array is read, so after a parse with a non-null object
        // mBacktraces is never null and keeps no entries from an earlier parse.
        backtrace.mBacktraces = new ArrayList<>();
        JSONArray optJSONArray = jsonobject.optJSONArray(StringDecoder.decode(new byte[0], 115));
        if (optJSONArray != null) {
            // One element is added per array position; for an entry that is not an object
            // optJSONObject passes null, yet that element still counts, so an array of three
            // entries gives a list of size 3.
            for (int i = 0; i < optJSONArray.length(); i++) {
                BackTraceElement backTraceElement = new BackTraceElement();
                backTraceElement.parseJson(optJSONArray.optJSONObject(i));
                backtrace.mBacktraces.add(backTraceElement);
            }
        }
        backtrace.mFrame = jsonobject.optInt(ORIM.decrypt(new byte[0], 193));
    }

    private static JSONObject buildJson(Backtrace backtrace, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Unlike the frame value below, the list is written with no emptiness check.
        JsonUtils.putValue(jsonobject, StringDecoder.decode(new byte[0], 137), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            JsonUtils.putValue(jsonobject, ORIM.decrypt(new byte[0], 30), backtrace.mFrame);
        }
        return jsonobject;
    }
}
