package com.kwad.sdk.api.model;

// Stand-in for the Kuaishou ad SDK's AdExposureFailedReason: why a bid ad was not shown (the winning price).
public class AdExposureFailedReason {
    public int winEcpm;
}
