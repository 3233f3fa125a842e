package com.kwad.components.ad.splashscreen;

// Stand-in for the Kuaishou ad SDK's d_2.
public class d_2 {
}
