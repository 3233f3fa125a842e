package com.kwad.sdk.core.response.model;

// Stand-in for the Kuaishou ad SDK's AdGlobalConfigInfo: the config an ad answer carries for all its ads.
public class AdGlobalConfigInfo extends ResponseModel {
    public int neoPageType;
    public boolean uaidEnable;
    public NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = new NeoScanAggregationSceneInfo();
    public CycleAggregationInfo cycleAggregationInfo = new CycleAggregationInfo();
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static class NeoScanAggregationSceneInfo extends ResponseModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }

    public static class CycleAggregationInfo extends ResponseModel {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }
}
