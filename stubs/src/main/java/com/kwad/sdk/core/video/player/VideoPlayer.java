package com.kwad.sdk.core.video.player;

// Stand-in for the Kuaishou ad SDK's video player: the SDK's player engine is not rebuilt; its players
// say only which kind they are.
public abstract class VideoPlayer {
    public abstract int getMediaPlayerType();
}
