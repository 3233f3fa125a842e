package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

// Stand-in for the Kuaishou ad SDK's PackageInfoUtils: an installed package's info, null when not installed.
public final class PackageInfoUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }
}
