/*
 * Reads and writes a reflective call description made of a name, a static flag and an ordered list
 * of argument specs. parseJson rebuilds the argument list from a JSON array and hands each element
 * to ValueSpec's own parseJson. toJson writes the name and flag only when they are set, but writes
 * the list every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectSpec.CallSpec;
import com.kwad.sdk.reflect.ReflectSpec.ValueSpec;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CallSpec) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CallSpec) model, json);
    }

    private static void readFields(CallSpec callSpec, JSONObject json) {
        if (json == null) {
            return;
        }
        callSpec.name = json.optString(ORIM.decrypt(new byte[]{}, 20));
        // optString yields the text "null" for a JSON null; treat it as empty
        if (JSONObject.NULL.toString().equals(callSpec.name)) {
            callSpec.name = "";
        }
        // optBoolean yields false for a missing key.
        callSpec.isStatic = json.optBoolean(StringDecoder.decrypt(new byte[]{}, 199));
        // A fresh list is assigned before the array lookup, so a missing array yields an empty
        // list rather than keeping the old arguments.
        callSpec.args = new ArrayList();
        JSONArray argsArray = json.optJSONArray(ORIM.decrypt(new byte[]{}, 103));
        if (argsArray != null) {
            for (int i = 0; i < argsArray.length(); i++) {
                ValueSpec valueSpec = new ValueSpec();
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to the spec's parser as is; the spec is still added, keeping list
                // positions aligned with the array.
                valueSpec.parseJson(argsArray.optJSONObject(i));
                callSpec.args.add(valueSpec);
            }
        }
    }

    private static JSONObject writeFields(CallSpec callSpec, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = callSpec.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 158), callSpec.name);
        }
        boolean isStatic = callSpec.isStatic;
        // false is the default on reading, so only true is written.
        if (isStatic) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 62), isStatic);
        }
        // Unlike the name and flag, the argument list is written without any emptiness check.
        JsonUtils.putValue(json, ORIM.decrypt(new byte[]{}, 47), callSpec.args);
        return json;
    }
}
