package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig: how an ad's video plays (sound, auto play).
public interface KsAdVideoPlayConfig {
}
