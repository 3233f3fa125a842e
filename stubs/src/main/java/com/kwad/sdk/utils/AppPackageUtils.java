package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

// Stand-in for the Kuaishou ad SDK's AppPackageUtils: called members only.
public final class AppPackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }
}
