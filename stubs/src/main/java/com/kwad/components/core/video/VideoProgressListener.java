package com.kwad.components.core.video;

// Stand-in for the Kuaishou ad SDK's VideoProgressListener: told how far the video has played.
public class VideoProgressListener {
    public void onMediaPlayProgress(long duration, long position) {
    }
}
