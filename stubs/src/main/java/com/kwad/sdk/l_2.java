package com.kwad.sdk;

// Stand-in for the Kuaishou ad SDK's l_2.
public class l_2 {
}
