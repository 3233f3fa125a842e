package com.kwad.components.core.animation;

// Stand-in for the Kuaishou ad SDK's n.
public class n {
}
