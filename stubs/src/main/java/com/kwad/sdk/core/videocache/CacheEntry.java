package com.kwad.sdk.core.videocache;

// Stand-in for the Kuaishou ad SDK's video cache entry: a cached URL, when it was cached and its file.
public class CacheEntry {
    public final String url;
    public final long timestamp;
    public final String path;

    public CacheEntry(String url, long timestamp, String path) {
        this.url = url;
        this.timestamp = timestamp;
        this.path = path;
    }
}
