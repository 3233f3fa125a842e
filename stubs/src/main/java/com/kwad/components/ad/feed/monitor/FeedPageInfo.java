package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's FeedPageInfo: the fields its in-tree parser
// (core.json.parser.FeedPageInfoParser) reads and writes.
public class FeedPageInfo extends ResponseModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedPageMaterial> materialInfoList;

    public static class FeedPageMaterial extends ResponseModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
