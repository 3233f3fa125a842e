package com.kwad.sdk.actionreport;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's action-report JsonModel: a JsonModel that need not read JSON.
public interface JsonModel extends com.kwad.sdk.core.JsonModel {
    @Override
    default void parseJson(JSONObject json) {
    }
}
