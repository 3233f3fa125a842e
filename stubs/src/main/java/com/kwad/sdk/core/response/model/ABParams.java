package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's ABParams (an ad's experiment switches): the fields its callers read.
public class ABParams extends ResponseModel {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes = "";
    public int showVideoAtH5;
    public int playableStyle;
}
