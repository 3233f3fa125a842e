package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for Umeng's device helper (com.umeng.commonsdk.statistics.common.DeviceConfig); no registry serves it. */
public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        return "";
    }
}
