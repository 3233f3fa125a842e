package com.kwad.components.ad;

import com.kwad.components.core.cache.CacheDispatcher;
import com.kwad.components.core.request.model.AdRequestModel;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's KsAdLoadManager: an ad request goes to the cache dispatcher, which loads
// it by the position's cache strategy; the ads handed to the app are kept.
public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new ArrayList<>();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequestModel request) {
        CacheDispatcher.getInstance().load(request);
    }

    public synchronized void addLoadedAds(List<?> ads) {
        loadedAds.addAll(ads);
    }
}
