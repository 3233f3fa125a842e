package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the Kuaishou ad SDK's FallbackLoader: when the ad request fails, the request's cached ads
// are taken if there are any, else the error goes to the request's listener.
public class FallbackLoader {
    private final AdRequestModel request;

    public FallbackLoader(AdRequestModel request) {
        this.request = request;
    }

    public void onNetworkError(int code, String msg) {
        AdResultData cached = NetworkCacheStrategy.loadFromCache(request);
        if (cached != null && !cached.isAdResultDataEmpty()) {
            AdRequestModel.applyResult(request, cached, true);
        } else {
            AdRequestModel.applyError(request, code, msg);
        }
    }
}
