package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardCallerContext;

// Stand-in for the Kuaishou ad SDK's CommonPresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class CommonPresenter extends BasePresenter {
    public CommonPresenter(AdRewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }
}
