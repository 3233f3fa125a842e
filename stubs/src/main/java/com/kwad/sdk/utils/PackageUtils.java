package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

// Stand-in for the Kuaishou ad SDK's PackageUtils: called members only. An install is handed to the system installer.
public final class PackageUtils {
    public interface InstallCallback {
        void onInstallFailed(Throwable th);

        void onInstallSuccess();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppPackageUtils.getPackageInfo(context, packageName, 0) != null;
    }

    /** Starts the system installer on the APK; the callback hears whether the installer could be started. */
    public static void installApk(String apkPath, InstallCallback callback) {
        try {
            File apk = new File(apkPath);
            if (!apk.isFile()) {
                throw new IllegalStateException("no file " + apkPath);
            }
            Context context = ServiceProvider.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            context.startActivity(intent);
            callback.onInstallSuccess();
        } catch (Throwable th) {
            callback.onInstallFailed(th);
        }
    }

    /** Whether an installed package's label may be read: when it is installed. */
    public static boolean isLabelAvailable(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }
}
