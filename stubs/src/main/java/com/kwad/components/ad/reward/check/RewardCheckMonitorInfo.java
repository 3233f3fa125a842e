package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardCheckMonitorInfo: the fields its in-tree parser
// (core.json.parser.RewardCheckMonitorInfoJsonParser) reads and writes.
public class RewardCheckMonitorInfo extends ResponseModel {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
