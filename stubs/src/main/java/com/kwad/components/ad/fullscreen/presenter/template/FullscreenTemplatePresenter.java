package com.kwad.components.ad.fullscreen.presenter.template;

import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's FullscreenTemplatePresenter: a part of the full-screen page whose code is
// not in the app; it adds nothing to the page.
public class FullscreenTemplatePresenter extends BasePresenter {
}
