package com.kwad.components.ad.reward.video;

// Stand-in for the Kuaishou ad SDK's reward video controller: the video can be skipped to its end or released
// (the stand-in plays no video, so neither has anything to do).
public class VideoPlayerController {
    public void skipToEnd() {
    }

    public void release() {
    }
}
