package com.kwad.components.ad.reward.presenter.endcard;

// Stand-in for the Kuaishou ad SDK's EndPresenterCallback: told when the reward page's end part shows.
public interface EndPresenterCallback {
    void onPlayEndShow();
}
