package com.kwad.components.ad.reward.tachikoma.dialog;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.components.ad.reward.status.RewardStateManager;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogCallerContext;

// Stand-in for the Kuaishou ad SDK's reward template dialog caller context: the reward page it shows over;
// a reward status the dialog reports goes to the reward's state.
public class RewardDialogCallerContext extends TKDialogCallerContext {
    private final AdRewardCallerContext rewardContext;

    public RewardDialogCallerContext(AdRewardCallerContext rewardContext) {
        this.rewardContext = rewardContext;
    }

    public AdRewardCallerContext getRewardContext() {
        return rewardContext;
    }

    public void dispatchRewardStatus(RewardStatus status) {
        if (rewardContext != null) {
            RewardStateManager.getInstance().updateStatus(rewardContext.mAdTemplate, status);
        }
    }
}
