package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's caller context base: what a page's presenters share, its ad first.
public class BaseCallerContext {
    public AdTemplate mAdTemplate;
}
