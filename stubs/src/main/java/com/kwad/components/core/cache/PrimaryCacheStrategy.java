package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the Kuaishou ad SDK's network-first strategy: the ads come from the ad request; when it
// brings none, the fallback runs.
public class PrimaryCacheStrategy implements CacheStrategy {
    @Override
    public String getName() {
        return "network";
    }

    @Override
    public void load(AdRequestModel request) {
        loadOrFallback(request, new FallbackLoader(request));
    }

    public static void loadOrFallback(final AdRequestModel request, final FallbackLoader fallback) {
        AdRequestModel.requestNetwork(request, new AdRequestModel.ResultCallback() {
            @Override
            public void onResult(AdResultData result) {
                AdRequestModel.applyResult(request, result, false);
            }

            @Override
            public void onError(int code, String msg) {
                fallback.onNetworkError(code, msg);
            }
        });
    }
}
