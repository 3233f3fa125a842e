package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardTimeInfo: the fields its in-tree parser
// (core.json.parser.RewardTimeParser) reads and writes.
public class RewardTimeInfo extends ResponseModel {
    public int rewardTime;
}
