package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's RewardStatusHandler: told each new reward status.
public interface RewardStatusHandler {
    void notifyRewardStatus(ResponseModel status);
}
