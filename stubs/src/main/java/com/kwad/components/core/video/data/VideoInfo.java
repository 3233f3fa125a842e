package com.kwad.components.core.video.data;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's VideoInfo: the fields its in-tree parser (core.json.parser.VideoInfoParser)
// reads and writes.
public class VideoInfo extends ResponseModel {
    public String mVideoUrl;
    public String mExtraInfo;
}
