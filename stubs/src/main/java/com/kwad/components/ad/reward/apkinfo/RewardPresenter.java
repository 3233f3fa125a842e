package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

// Stand-in for the Kuaishou ad SDK's card view base of a reward page: a card over its root view, bound to
// the ad it renders.
public abstract class RewardPresenter {
    public abstract ViewGroup getRootView();

    public void onBind(AdRenderParams params) {
    }

    public void bindParams(AdRenderParams params) {
        onBind(params);
    }
}
