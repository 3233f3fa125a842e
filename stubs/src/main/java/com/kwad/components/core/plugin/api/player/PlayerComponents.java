package com.kwad.components.core.plugin.api.player;

// Stand-in for the Kuaishou ad SDK's PlayerComponents: the video player offline component once started.
public interface PlayerComponents {
}
