package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.AdRewardCallerContext;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

// Stand-in for the Kuaishou ad SDK's reward-page presenter base: a presenter whose caller context is the
// reward page's (under the two names its subclasses use), with the page's ad and load listeners.
public class BasePresenter extends Presenter {
    public AdRewardCallerContext callerContext;
    public AdRewardCallerContext mCallerContext;
    /** The caller context, which holds the page's load listeners. */
    public AdRewardCallerContext listenerHolder;
    public AdTemplate mAdTemplate;

    @Override
    protected void attachContext(Object context) {
        callerContext = (AdRewardCallerContext) context;
        mCallerContext = callerContext;
        listenerHolder = callerContext;
        mAdTemplate = callerContext.mAdTemplate;
    }

    public void addPresenter(Presenter child, boolean attachNow) {
        addPresenter(child);
    }

    public void attachPresenter(Presenter child) {
        addPresenter(child);
    }
}
