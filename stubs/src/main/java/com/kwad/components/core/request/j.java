package com.kwad.components.core.request;

// Stand-in for the Kuaishou ad SDK's j.
public class j {
}
