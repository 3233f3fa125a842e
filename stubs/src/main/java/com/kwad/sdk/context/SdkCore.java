package com.kwad.sdk.context;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's SdkCore: ready once the SDK has a context.
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return ServiceProvider.getContext() != null;
    }
}
