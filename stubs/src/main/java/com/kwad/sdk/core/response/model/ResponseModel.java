package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;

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

    /** No parser of this class is in the build yet: the fields keep their values. */
    private void readFields(JSONObject json) {
    }

    private void writeFields(JSONObject json) {
    }
}
