package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.CacheEntry;

// Stand-in for the Kuaishou ad SDK's video cache store: entries by key.
public interface CacheStore {
    void put(String key, CacheEntry entry);

    CacheEntry get(String key);
}
