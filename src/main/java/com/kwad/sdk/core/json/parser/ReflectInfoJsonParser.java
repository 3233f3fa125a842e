/*
 * Converts a reflection value description (ValueSpec) between JSON and the model: type and text
 * strings, a list of item strings, field and class names, and a list of nested child specs.
 * parseJson fills the model from a JSON object and hands each element of the child array to a new
 * ValueSpec's own parseJson. toJson writes the fields into a supplied or new JSON object. Keys
 * come from StringDecoder.decode and ORIM.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectSpec.ValueSpec;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import java.util.ArrayList;

import com.zc.dc.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReflectInfoJsonParser implements JsonParser {
    /**
     * The model is cast before the null check, so a model of another type throws even when the
     * JSON is null. A null JSON object leaves the model as it was.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ValueSpec valueSpec2 = (ValueSpec) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // optString returns the text "null" for a JSON null value, and this check turns it into an
        // empty string. Every string field below follows the same rule.
        valueSpec2.valueType = jSONObject.optString(StringDecoder.decode(new byte[0], 222));
        if (JSONObject.NULL.toString().equals(valueSpec2.valueType)) {
            valueSpec2.valueType = "";
        }
        valueSpec2.valueText = jSONObject.optString(ORIM.decrypt(new byte[0], 23));
        if (JSONObject.NULL.toString().equals(valueSpec2.valueText)) {
            valueSpec2.valueText = "";
        }
        valueSpec2.itemType = jSONObject.optString(ORIM.decrypt(new byte[0], 104));
        if (JSONObject.NULL.toString().equals(valueSpec2.itemType)) {
            valueSpec2.itemType = "";
        }
        // The list is replaced before reading, so a missing or non-array value leaves an empty
        // list rather than null, and any earlier items are dropped.
        valueSpec2.itemTexts = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 155));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number, object or JSON null element throws
                // ClassCastException. That stops parsing and leaves fieldName, className and
                // children unread.
                valueSpec2.itemTexts.add((String) optJSONArray.opt(i));
            }
        }
        valueSpec2.fieldName = jSONObject.optString(ORIM.decrypt(new byte[0], 135));
        if (JSONObject.NULL.toString().equals(valueSpec2.fieldName)) {
            valueSpec2.fieldName = "";
        }
        valueSpec2.className = jSONObject.optString(StringDecoder.decode(new byte[0], 154));
        if (JSONObject.NULL.toString().equals(valueSpec2.className)) {
            valueSpec2.className = "";
        }
        // Replaced the same way as itemTexts. The children keep the array's order, with one new
        // ValueSpec per element, so a three-element array gives three children.
        valueSpec2.children = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(ORIM.decrypt(new byte[0], 213));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ValueSpec valueSpec3 = new ValueSpec();
                // Nesting is resolved by the child's own parseJson call, one level per call.
                valueSpec3.parseJson(optJSONArray2.optJSONObject(i2));
                valueSpec2.children.add(valueSpec3);
            }
        }
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ValueSpec valueSpec2 = (ValueSpec) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-empty strings are written; parseJson reads an absent key back as an empty
        // string.
        if (valueSpec2.valueType != null && !valueSpec2.valueType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 196), valueSpec2.valueType);
        }
        if (valueSpec2.valueText != null && !valueSpec2.valueText.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 78), valueSpec2.valueText);
        }
        if (valueSpec2.itemType != null && !valueSpec2.itemType.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 254), valueSpec2.itemType);
        }
        // The item list goes to JsonUtils.putValue without the emptiness check the strings get.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 135), valueSpec2.itemTexts);
        if (valueSpec2.fieldName != null && !valueSpec2.fieldName.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 7), valueSpec2.fieldName);
        }
        if (valueSpec2.className != null && !valueSpec2.className.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 140), valueSpec2.className);
        }
        // The children list is passed through unconditionally as well, as the list object itself
        // rather than per-child JSON built here.
        JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[0], 60), valueSpec2.children);
        return jSONObject;
    }
}
