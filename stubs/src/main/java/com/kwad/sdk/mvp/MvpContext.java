package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's MvpContext: the state a page keeps for its ad, released with the page.
public abstract class MvpContext {
    public AdTemplate mAdTemplate;

    public void release() {
    }
}
