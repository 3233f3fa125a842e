/*
 * Maps a StepEventBuilder's status, code, url, message and extra fields to and from a JSONObject.
 * The public JsonParser methods cast the generic model and delegate to private static helpers.
 * Reading overwrites all five fields from the JSON. Writing adds only fields that hold a non-zero
 * or non-empty value, so a zero or empty field that is written and then read comes back as 0 or
 * "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.step.StepEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringCodec;

import org.json.JSONObject;

/**
 * Copies step event fields between a model and JSON; empty or zero values are skipped on write.
 */
public final class CommercialResultParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a StepEventBuilder.
        readFromJson((StepEventBuilder) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StepEventBuilder) jsonModel, jSONObject);
    }

    private static void readFromJson(StepEventBuilder builder, JSONObject jSONObject) {
        // A null object leaves every field of the builder as it was.
        if (jSONObject != null) {
            // optInt yields 0 when the key is absent or its value is not numeric, which matches
            // the zero that toJson leaves out.
            builder.status = jSONObject.optInt(StringCodec.decode(new byte[]{}, 240));
            builder.code = jSONObject.optInt(ORIM.decrypt(new byte[]{}, 29));
            builder.url = jSONObject.optString(StringCodec.decode(new byte[]{}, 64));
            // optString turns a JSON null into the text "null"; this check maps that text, and an
            // actual "null" string, to "".
            if (JSONObject.NULL.toString().equals(builder.url)) {
                builder.url = "";
            }
            builder.message = jSONObject.optString(ORIM.decrypt(new byte[]{}, 224));
            if (JSONObject.NULL.toString().equals(builder.message)) {
                builder.message = "";
            }
            builder.extra = jSONObject.optString(ORIM.decrypt(new byte[]{}, 189));
            if (JSONObject.NULL.toString().equals(builder.extra)) {
                builder.extra = "";
            }
        }
    }

    private static JSONObject toJson(StepEventBuilder builder, JSONObject jSONObject) {
        // With no target a fresh object is made, so the result is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (builder.status != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 246), builder.status);
        }
        if (builder.code != 0) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 255), builder.code);
        }
        // Null and "" both count as unset and add no key; for example, url "" with status 3 yields
        // an object holding only the status key.
        if (!(builder.url == null || builder.url.equals(""))) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 156), builder.url);
        }
        if (!(builder.message == null || builder.message.equals(""))) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 152), builder.message);
        }
        if (builder.extra != null && !builder.extra.equals("")) {
            JsonUtils.putValue(jSONObject, ORIM.decrypt(new byte[]{}, 170), builder.extra);
        }
        return jSONObject;
    }
}
