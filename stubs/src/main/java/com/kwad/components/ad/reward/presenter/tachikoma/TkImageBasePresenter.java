package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's TkImageBasePresenter: an image ad's template part of a reward page; the
// template engine is not in the app, so it shows nothing.
public class TkImageBasePresenter extends BasePresenter {
}
