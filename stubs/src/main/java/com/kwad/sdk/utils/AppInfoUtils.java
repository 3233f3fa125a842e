package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

// Stand-in for the Kuaishou ad SDK's AppInfoUtils: called members only.
public final class AppInfoUtils {
    public static String getAppVersion(Context context) {
        PackageInfo info = AppPackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The hex MD5 of the app's first signing certificate, "" when it has none. */
    @SuppressWarnings("deprecation")
    public static String getSignatureInfo(Context context) {
        PackageInfo info = AppPackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        Signature signature = info.signatures[0];
        return HashUtils.md5Hex(signature.toByteArray());
    }
}
