package com.kwad.components.ad.reward.presenter.card;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdCardPresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class AdCardPresenter extends BasePresenter {
    public AdCardPresenter(AdTemplate adTemplate, boolean fromEnd) {
        mAdTemplate = adTemplate;
    }
}
