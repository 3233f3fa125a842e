package com.kwad.components.core.playable;

// Stand-in for the Kuaishou ad SDK's PlayableSource: what opened a playable.
public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO, PENDANT_CLICK_AUTO, PENDANT_AUTO, ACTIONBAR_CLICK
}
