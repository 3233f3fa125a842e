package com.kwad.components.ad.reward.video;

// Stand-in for the Kuaishou ad SDK's reward video controller: the video can be skipped to its end or released.
public class VideoPlayerController {
    protected boolean released;
    protected boolean ended;

    public void skipToEnd() {
        ended = true;
    }

    public void release() {
        released = true;
    }

    public boolean isEnded() {
        return ended;
    }
}
