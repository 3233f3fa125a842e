package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdStyleInfo: the parts part P03's callers read.
public class AdStyleInfo extends ResponseModel {
    public AdBrowseInfo adBrowseInfo = new AdBrowseInfo();

    public static class AdBrowseInfo extends ResponseModel {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription = "";
    }
}
