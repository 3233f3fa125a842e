package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

// Stand-in for the Kuaishou ad SDK's RootViewPresenter: the reward page's root view; it adds nothing.
public class RootViewPresenter extends BasePresenter {
    public RootViewPresenter(AdInfo adInfo, ViewGroup rootView) {
    }
}
