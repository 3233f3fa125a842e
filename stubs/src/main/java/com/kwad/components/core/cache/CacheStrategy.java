package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

// Stand-in for the Kuaishou ad SDK's CacheStrategy: one way of loading a request's ads (network or cache first).
public interface CacheStrategy {
    String getName();

    void load(AdRequestModel request);
}
