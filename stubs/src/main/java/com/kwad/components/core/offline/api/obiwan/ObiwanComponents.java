package com.kwad.components.core.offline.api.obiwan;

// Stand-in for the Kuaishou ad SDK's ObiwanComponents: the log offline component once started.
public interface ObiwanComponents {
}
