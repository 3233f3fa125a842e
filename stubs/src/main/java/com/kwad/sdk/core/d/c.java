package com.kwad.sdk.core.d;

// Stand-in for the Kuaishou ad SDK's c.
public class c {
}
