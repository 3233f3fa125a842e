package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

// Stand-in for the Kuaishou ad SDK's reward-page state listener: told when the page's card shows or hides
// and where a playable comes from.
public class StateListener {
    public void onShow() {
    }

    public void onHide() {
    }

    public void onPlayableSource(PlayableSource source, PlayableInfo info) {
    }
}
