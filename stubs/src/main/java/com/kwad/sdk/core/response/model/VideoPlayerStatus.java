package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's VideoPlayerStatus: the fields its in-tree parser
// (core.json.parser.VideoPlayerStatusAdapter) reads and writes.
public class VideoPlayerStatus extends ResponseModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
