package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the Kuaishou ad SDK's RequestListener: told the ads an ad request brought, or its error.
public class RequestListener {
    public void onSuccess(AdResultData result) {
    }

    public void onError(int code, String msg) {
    }
}
