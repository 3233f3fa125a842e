package com.kwad.sdk.mvp;

// Stand-in for the Kuaishou ad SDK's a.
public interface a {
}
