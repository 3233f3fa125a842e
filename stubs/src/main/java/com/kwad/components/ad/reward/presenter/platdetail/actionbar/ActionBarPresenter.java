package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's ActionBarPresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class ActionBarPresenter extends BasePresenter {
}
