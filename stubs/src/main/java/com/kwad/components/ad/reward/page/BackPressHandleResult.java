package com.kwad.components.ad.reward.page;

// Stand-in for the Kuaishou ad SDK's BackPressHandleResult: whether a page part took the back key.
public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
