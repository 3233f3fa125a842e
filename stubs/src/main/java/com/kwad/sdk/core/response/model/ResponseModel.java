package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

import java.io.Serializable;

// Stand-in for the Kuaishou ad SDK's model base: a model's fields are read and written by the in-tree
// parser of its class (readFields/writeFields are the one place that looks it up); a subclass adds to both
// through afterParseJson/afterToJson or replaces parseJson/toJson.
public abstract class ResponseModel implements JsonModel, Serializable {
    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        readFields(json);
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        writeFields(json);
        afterToJson(json);
        return json;
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }

    /** Each class from this one up to the base reads the fields it declares through its parser, if it has one. */
    private void readFields(JSONObject json) {
        for (Class<?> c = getClass(); c != ResponseModel.class; c = c.getSuperclass()) {
            JsonParser parser = JsonParsers.get(c);
            if (parser != null) {
                parser.parseJson(this, json);
            }
        }
    }

    private void writeFields(JSONObject json) {
        for (Class<?> c = getClass(); c != ResponseModel.class; c = c.getSuperclass()) {
            JsonParser parser = JsonParsers.get(c);
            if (parser != null) {
                parser.toJson(this, json);
            }
        }
    }
}
