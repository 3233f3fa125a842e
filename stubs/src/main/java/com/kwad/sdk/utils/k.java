package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's k.
public class k {
}
