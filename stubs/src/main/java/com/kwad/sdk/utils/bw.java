package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's bw.
public class bw {
}
