package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for the AppLog SDK's package lookups (not served), on PackageManager. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return context != null && packageName != null && getPackageInfo(context, packageName, 0) != null;
    }
}
