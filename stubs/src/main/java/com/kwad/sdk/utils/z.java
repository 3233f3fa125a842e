package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsonUtils under its short name z (the in-tree parsers call it so).
public final class z extends JsonUtils {
    public static void a(JSONObject object, String key, JsonModel model) {
        putJsonModel(object, key, model);
    }
}
