package com.kwad.sdk.core.response.adinfo;

// Stand-in for the Kuaishou ad SDK's a.
public interface a {
}
