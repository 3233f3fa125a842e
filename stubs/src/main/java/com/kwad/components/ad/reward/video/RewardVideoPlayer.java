package com.kwad.components.ad.reward.video;

import com.kwad.components.core.video.VideoProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for the Kuaishou ad SDK's reward video player: its play state and progress listeners. The
// media engine is not rebuilt: whoever plays the video tells the progress through onProgress.
public class RewardVideoPlayer extends VideoPlayerController {
    private final List<VideoProgressListener> listeners = new CopyOnWriteArrayList<>();
    private boolean paused;
    private long position;

    public void addListener(VideoProgressListener listener) {
        listeners.add(listener);
    }

    public void removeListener(VideoProgressListener listener) {
        listeners.remove(listener);
    }

    public void registerProgressListener(VideoProgressListener listener) {
        addListener(listener);
    }

    public void unregisterProgressListener(VideoProgressListener listener) {
        removeListener(listener);
    }

    /** The video played to the position (ms) of its duration (ms); the listeners are told. */
    public void onProgress(long duration, long position) {
        this.position = position;
        for (VideoProgressListener listener : listeners) {
            listener.onMediaPlayProgress(duration, position);
        }
    }

    public long getPlayDuration() {
        return position;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The user did what the ad asked (nothing of the stand-in's play state changes). */
    public void onInteractSuccess() {
    }

    @Override
    public void release() {
        super.release();
        listeners.clear();
    }
}
