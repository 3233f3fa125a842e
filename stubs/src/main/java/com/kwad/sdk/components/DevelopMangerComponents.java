package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's developer-tools component (a debug build's; none here).
public interface DevelopMangerComponents {
}
