package com.kwad.components.ad.reward.task;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardTaskInfo: the fields its in-tree parser
// (core.json.parser.RewardTaskInfoJsonParser) reads and writes.
public class RewardTaskInfo extends ResponseModel {
    public long taskId;
    public int taskType;
}
