// Stand-in for the appunion ad SDK (an ad SDK, not rebuilt): its package-file helpers: the downloaded package of a url in
// the app's download folder, whether it is a valid package, its name, and installed or not.
package app.adsdk.core.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    public static File findApkFile(Context context, String url) {
        if (url == null || url.isEmpty()) return null;
        File file = new File(context.getExternalFilesDir(null), Integer.toHexString(url.hashCode()) + ".apk");
        return file.exists() ? file : null;
    }

    public static boolean isValidApk(Context context, String path) {
        return getApkPackageName(context, new File(path)) != null;
    }

    public static String getApkPackageName(Context context, File file) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        return info == null ? null : info.packageName;
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the installed package. */
    public static void installApk(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
