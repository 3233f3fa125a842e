package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's BackPressPresenter: the reward page's back key; it leaves the key to
// the page unless a child presenter takes it.
public class BackPressPresenter extends BasePresenter {
    public BackPressPresenter(AdTemplate adTemplate, boolean fromEnd, boolean fullscreen) {
        mAdTemplate = adTemplate;
    }

    public boolean onBackPressed() {
        return false;
    }
}
