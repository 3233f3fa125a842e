package com.kwad.sdk.core.network;

// Stand-in for the Kuaishou ad SDK's b_2.
public class b_2 {
}
