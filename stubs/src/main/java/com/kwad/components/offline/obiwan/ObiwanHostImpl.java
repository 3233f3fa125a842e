package com.kwad.components.offline.obiwan;

// Stand-in for the Kuaishou ad SDK's ObiwanHostImpl: what the host hands the log component when starting it.
public class ObiwanHostImpl {
}
