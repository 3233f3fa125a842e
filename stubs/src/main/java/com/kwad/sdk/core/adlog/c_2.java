package com.kwad.sdk.core.adlog;

// Stand-in for the Kuaishou ad SDK's c_2.
public class c_2 {
}
