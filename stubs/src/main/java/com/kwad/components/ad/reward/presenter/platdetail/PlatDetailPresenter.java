package com.kwad.components.ad.reward.presenter.platdetail;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's PlatDetailPresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class PlatDetailPresenter extends BasePresenter {
}
