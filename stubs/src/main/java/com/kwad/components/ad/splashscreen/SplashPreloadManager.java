package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SplashPreloadManager: only the models nested in it, which the in-tree parsers
// fill.
public final class SplashPreloadManager {
    public static class PreLoadItem extends ResponseModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
