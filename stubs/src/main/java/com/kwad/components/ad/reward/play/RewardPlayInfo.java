package com.kwad.components.ad.reward.play;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardPlayInfo: the fields its in-tree parser
// (core.json.parser.RewardPlayInfoJsonParser) reads and writes.
public class RewardPlayInfo extends ResponseModel {
    public long playId;
    public int playType;
}
