package com.kwad.sdk.commercial.scene;

// Stand-in for the Kuaishou ad SDK's d.
public interface d {
}
