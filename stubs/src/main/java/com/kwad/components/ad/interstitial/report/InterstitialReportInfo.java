package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's InterstitialReportInfo: the fields its in-tree parser
// (core.json.parser.InterstitialReportInfoParser) reads and writes.
public class InterstitialReportInfo extends ResponseModel {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long playStartedDuration;
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long itemClickType;
    public double visiblePercent;
}
