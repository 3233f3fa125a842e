package com.kwad.sdk.components;

// Stand-in for the Kuaishou ad SDK's d.
public interface d {
}
