package com.kwad.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

// Stand-in for the Kuaishou ad SDK's DeviceUtils: called members only. The host sets no custom OAID.
public final class DeviceUtils {
    private static volatile String customOaid;

    public static boolean useCustomOaid() {
        return customOaid != null;
    }

    public static String getCustomOaid() {
        return customOaid;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static String getAppVersion(Context context) {
        return AppInfoUtils.getAppVersion(context);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Whether the device's details may be read for ad cards. */
    public static boolean isAvailable() {
        return true;
    }

    /** Whether the host hands the SDK its list of installed packages: the app hands none. */
    public static boolean isPackageListAvailable() {
        return false;
    }

    public static java.util.List<String> getPackageList() {
        return java.util.Collections.emptyList();
    }
}
