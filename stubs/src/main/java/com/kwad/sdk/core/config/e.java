package com.kwad.sdk.core.config;

// Stand-in for the Kuaishou ad SDK's e.
public class e {
}
