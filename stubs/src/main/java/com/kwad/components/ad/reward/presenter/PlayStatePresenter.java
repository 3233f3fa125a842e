package com.kwad.components.ad.reward.presenter;

// Stand-in for the Kuaishou ad SDK's PlayStatePresenter: a part of the reward page whose code is not in the app; it
// adds nothing to the page.
public class PlayStatePresenter extends BasePresenter {
}
