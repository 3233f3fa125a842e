package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

// Stand-in for the Kuaishou ad SDK's NetworkListener: told the answer of a request, or its error.
public class NetworkListener {
    public void onSuccess(NetworkRequest request, BaseResultData data) {
    }

    public void onError(NetworkRequest request, int code, String msg) {
    }
}
