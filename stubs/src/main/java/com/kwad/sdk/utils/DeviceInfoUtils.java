package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's DeviceInfoUtils: the device id the SDK keeps.
public final class DeviceInfoUtils {
    public static String getDeviceId() {
        return PreferenceUtils.getSavedDeviceId(ServiceProvider.getContext());
    }
}
