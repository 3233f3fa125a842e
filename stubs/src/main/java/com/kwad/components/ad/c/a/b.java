package com.kwad.components.ad.c.a;

// Stand-in for the Kuaishou ad SDK's b.
public interface b {
}
