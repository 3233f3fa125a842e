package com.kwad.sdk.utils.metrics;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's MetricsInfo: the fields its in-tree parser
// (core.json.parser.MetricsInfoParser) reads and writes.
public class MetricsInfo extends ResponseModel {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
