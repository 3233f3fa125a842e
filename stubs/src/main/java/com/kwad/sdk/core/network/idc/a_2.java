package com.kwad.sdk.core.network.idc;

// Stand-in for the Kuaishou ad SDK's a_2.
public class a_2 {
}
