package com.kwad.sdk.core.video.player;

// Stand-in for the Kuaishou ad SDK's software-decoding player (type 1).
public class SoftPlayer extends BasePlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
