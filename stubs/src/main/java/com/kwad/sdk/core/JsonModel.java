package com.kwad.sdk.core;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsonModel: a model read from and written to JSON.
public interface JsonModel extends b_2 {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
