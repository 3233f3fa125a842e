package com.kwad.sdk.service.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's config service: the host's settings as the SDK was started (appId via
// KsAdSDK.init); the server-side switches it would bring are off.
public class ConfigService {
    private static volatile String appId = "";

    public static void setAppId(String id) {
        appId = id == null ? "" : id;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        Context context = getContext();
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** The SDK API the host was built against: none is loaded. */
    public String getApiVersion() {
        return "";
    }

    public int getApiVersionCode() {
        return 0;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isConfigEnabled() {
        return false;
    }

    public boolean isCompatEnabled() {
        return false;
    }

    public boolean isContextWrapEnabled() {
        return false;
    }
}
