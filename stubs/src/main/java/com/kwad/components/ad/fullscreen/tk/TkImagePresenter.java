package com.kwad.components.ad.fullscreen.tk;

import com.kwad.components.ad.reward.presenter.tachikoma.TkImageBasePresenter;

// Stand-in for the Kuaishou ad SDK's TkImagePresenter: the image ad's template of a full-screen page.
public class TkImagePresenter extends TkImageBasePresenter {
}
