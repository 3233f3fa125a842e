package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;

// Stand-in for the Kuaishou ad SDK's cache-first strategy: cached ads of the request's position when there
// are any, else the ad request.
public class SecondaryCacheStrategy implements CacheStrategy {
    @Override
    public String getName() {
        return "cache";
    }

    @Override
    public void load(final AdRequestModel request) {
        GlobalThreadPools.getCachePool().submit(() -> {
            AdResultData cached = NetworkCacheStrategy.loadFromCache(request);
            if (cached != null && !cached.isAdResultDataEmpty()) {
                AdRequestModel.applyResult(request, cached, true);
            } else {
                PrimaryCacheStrategy.loadOrFallback(request, new FallbackLoader(request));
            }
        });
    }
}
