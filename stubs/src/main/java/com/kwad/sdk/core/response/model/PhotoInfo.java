package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's PhotoInfo: the fields its in-tree parser
// (core.json.parser.PhotoInfoJsonParser) reads and writes.
public class PhotoInfo extends ResponseModel {
    public String mOriginJString;
    public BaseInfo baseInfo;
    public VideoInfo videoInfo;

    public static class BaseInfo extends ResponseModel {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public int photoDescribeSize;
        public int photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    public static class VideoInfo extends ResponseModel {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}
