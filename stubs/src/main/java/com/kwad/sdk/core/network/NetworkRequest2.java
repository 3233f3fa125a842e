package com.kwad.sdk.core.network;

// Stand-in for the Kuaishou ad SDK's request base under its second name.
public abstract class NetworkRequest2 extends NetworkRequest {
}
