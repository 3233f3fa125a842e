package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsNativeAd: a native ad handed to the app.
public interface KsNativeAd {
    int getECPM();
}
