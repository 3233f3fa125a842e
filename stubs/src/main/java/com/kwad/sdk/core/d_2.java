package com.kwad.sdk.core;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JSON parser interface under its short name d: a reads the JSON into the
// model, b writes the model into the JSON (a new one when null) and returns it.
public interface d_2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);
}
