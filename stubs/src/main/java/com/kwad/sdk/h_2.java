package com.kwad.sdk;

// Stand-in for the Kuaishou ad SDK's h_2.
public class h_2 {
}
