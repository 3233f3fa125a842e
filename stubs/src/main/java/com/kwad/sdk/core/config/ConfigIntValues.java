package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ConfigIntValues: the fields its in-tree parser
// (core.json.parser.IntConfigJsonParser) reads and writes.
public class ConfigIntValues extends ResponseModel {
    public int threshold;
    public int interval;
    public int limit;
    public int count;
}
