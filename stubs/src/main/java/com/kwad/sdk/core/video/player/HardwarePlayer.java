package com.kwad.sdk.core.video.player;

// Stand-in for the Kuaishou ad SDK's hardware-decoding player (type 2) for a list position.
public class HardwarePlayer extends BasePlayer {
    private final int position;
    private boolean direct;

    public HardwarePlayer(int position) {
        this.position = position;
    }

    /** Whether the video is preloaded straight into this player. */
    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
