package com.kwad.sdk;

import android.content.pm.ApplicationInfo;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's SdkConfig: whether the SDK runs in debug mode (the app's debuggable flag).
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return ServiceProvider.getContext() != null
                && (ServiceProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
