/*
 * Maps ClassBlockFilter.FilterConfig to and from a JSONObject: a list of class-name strings and a
 * list of MethodRule models, each read from a JSON array. Parsing a non-null source replaces both
 * lists with new ones, so they are non-null afterwards even when the arrays are absent. Building
 * passes both lists to putValue as they are.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.context.ClassBlockFilter;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;
import java.util.List;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/** Converts {@link ClassBlockFilter.FilterConfig} to and from JSON. */
public final class ListInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseListInfo((ClassBlockFilter.FilterConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildListInfoJson((ClassBlockFilter.FilterConfig) jsonModel, json);
    }

    private static void parseListInfo(ClassBlockFilter.FilterConfig json, JSONObject jsonobject) {
        JSONObject source = jsonobject;
        if (source != null) {
            json.classNames = new ArrayList<String>();
            JSONArray classArray = source.optJSONArray(ORIM.decrypt(new byte[]{}, 8));
            if (classArray != null) {
                for (int i = 0; i < classArray.length(); i++) {
                    // Each array element is cast to String, so the array is expected to hold
                    // strings.
                    json.classNames.add((String) classArray.opt(i));
                }
            }
            json.methodRules = new ArrayList();
            JSONArray ruleArray = source.optJSONArray(ORIM.decrypt(new byte[]{}, 88));
            if (ruleArray != null) {
                for (int j = 0; j < ruleArray.length(); j++) {
                    // Every element becomes a new MethodRule parsed from optJSONObject, which is
                    // null for an element that is not an object. Rules are appended in array
                    // order.
                    com.kwad.sdk.core.response.model.ResponseModel methodRule = new ClassBlockFilter.FilterConfig.MethodRule();
                    methodRule.parseJson(ruleArray.optJSONObject(j));
                    ((List) json.methodRules).add(methodRule);
                }
            }
        }
    }

    private static JSONObject buildListInfoJson(ClassBlockFilter.FilterConfig json, JSONObject jsonobject) {
        JSONObject result = jsonobject != null ? jsonobject : new JSONObject();
        // Neither list gets a null or empty check, so both are always handed to putValue.
        JsonUtils.putValue(result, ORIM.decrypt(new byte[]{}, 137), json.classNames);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 140), json.methodRules);
        return result;
    }
}
