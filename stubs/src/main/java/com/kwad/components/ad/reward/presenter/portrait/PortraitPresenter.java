package com.kwad.components.ad.reward.presenter.portrait;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;

// Stand-in for the Kuaishou ad SDK's PortraitPresenter: the portrait-only part of the reward page; it takes
// no back key.
public class PortraitPresenter extends BasePresenter {
    public BackPressHandleResult handleBackKey() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
