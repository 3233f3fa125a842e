package com.kwad.sdk.utils;

// Stand-in for the Kuaishou ad SDK's SystemUtils: called members only.
public final class SystemUtils {
    /** OAID vendor services exist from Android 10 on. */
    public static boolean canFetchOaid() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    /** Whether the app may list the device's packages (it declares no package query permission). */
    public static boolean isPackageQuerySupported() {
        return false;
    }
}
