package com.kwad.components.ad.fullscreen.presenter;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's FullscreenPlayPresenter: a part of the full-screen page whose code is not in the app; it adds
// nothing to the page.
public class FullscreenPlayPresenter extends BasePresenter {
}
