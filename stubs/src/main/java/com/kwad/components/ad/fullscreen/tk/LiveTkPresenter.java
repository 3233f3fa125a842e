package com.kwad.components.ad.fullscreen.tk;

import com.kwad.components.ad.reward.presenter.tachikoma.TkCardPresenter;

// Stand-in for the Kuaishou ad SDK's LiveTkPresenter: the live ad's template card of a full-screen page.
public class LiveTkPresenter extends TkCardPresenter {
}
