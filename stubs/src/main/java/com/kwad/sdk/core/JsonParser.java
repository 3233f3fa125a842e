package com.kwad.sdk.core;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's JsonParser: reads one model class's fields from JSON and writes them back.
// parseJson fills the model from the JSON; toJson writes the model into the JSON (a new one when null) and
// returns it. The in-tree parsers (core.json.parser) implement it; JsonParsers (beside ResponseModel) finds a model's parser.
public interface JsonParser {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
