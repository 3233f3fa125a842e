package com.kwad.components.ad.reward.presenter.live;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's LiveViewPresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class LiveViewPresenter extends BasePresenter {
}
