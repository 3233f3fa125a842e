package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.http.ProxyDownloader;

import java.io.ByteArrayOutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the Kuaishou ad SDK's video cache proxy: preloading a video reads its first bytes through
// ProxyDownloader; a URL preloaded once counts as cached.
public class VideoCacheProxy {
    private static final Set<String> CACHED = ConcurrentHashMap.newKeySet();

    public boolean isCached(String url) {
        return CACHED.contains(url);
    }

    public boolean preload(String url, int bytes, ProxyDownloader.DownloadResult result, Object listener) {
        boolean ok = ProxyDownloader.download(url, new ByteArrayOutputStream(), result, bytes, true, null);
        if (ok) {
            CACHED.add(url);
        }
        return ok;
    }
}
