package com.kwad.sdk.service.a;

// Stand-in for the Kuaishou ad SDK's f.
public interface f {
}
