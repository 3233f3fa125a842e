package com.kwad.sdk.core.video.player;

// Stand-in for the Kuaishou ad SDK's base player.
public abstract class BasePlayer extends VideoPlayer {
}
