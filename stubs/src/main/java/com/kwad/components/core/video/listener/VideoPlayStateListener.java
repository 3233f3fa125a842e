package com.kwad.components.core.video.listener;

// Stand-in for the Kuaishou ad SDK's VideoPlayStateListener: told of an ad video's play states.
public interface VideoPlayStateListener {
}
