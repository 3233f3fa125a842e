package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's TkDetailCardPresenter: the detail card template of a reward page; the
// template engine is not in the app, so it shows nothing.
public class TkDetailCardPresenter extends BasePresenter {
}
