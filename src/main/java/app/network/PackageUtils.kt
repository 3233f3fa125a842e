/*
 * Reads the label, version name, version code, icon and enabled state of this app or a named
 * package, lists installed packages and inspects APK files. Each by-package method looks up
 * PackageInfo with flags 0 and hands it to the matching PackageInfo method. An unknown package
 * yields a default instead of an exception: an empty string, 0, null or false.
 */
package app.network

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

// 应用
object PackageUtils {

    /* 应用信息 */
    /**
     * 获得本应用的APP Label
     * @return 应用Label
     */
    fun getSelfAppLabel(context: Context): CharSequence {
        // Looks up this app's own package through the same path as any other package.
        val packageName = context.packageName
        return getAppLabelByPackage(context, packageName)
    }

    /**
     * 通过包名得到应用的APP Label
     * @param packageName 应用包名
     */
    fun getAppLabelByPackage(context: Context, packageName: String): CharSequence {
        // Stays empty when the package is not installed.
        var appLabel: CharSequence = ""
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            appLabel = getAppLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appLabel
    }

    /**
     * 得到应用的APP Label
     * @param packageInfo 应用信息
     */
    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        var appLabel: CharSequence = ""
        try {
            val pm = context.packageManager
            appLabel = packageInfo.applicationInfo.loadLabel(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appLabel
    }

    /**
     * 得到应用VersionName
     * @param packageInfo 应用信息
     */
    fun getVersionName(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName
    }


    /**
     * 得到本应用的VersionName
     */
    fun getAppName(context: Context): String {
        // Despite the name, this resolves to the package's versionName, not its label.
        val packageName = context.packageName
        return getAppNameByPackage(context, packageName)
    }

    /**
     * 通过包名得到应用的VersionName
     * @param packageName 应用包名
     */
    fun getAppNameByPackage(context: Context, packageName: String): String {
        // Empty when the package is not found.
        var appName = ""
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            appName = getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName
    }

    fun getVersionCode(context: Context): Long {
        val packageName = context.packageName
        // A result of 0 can mean either an unknown package or a real version code of 0.
        return getVersionCodeByPackage(context, packageName)
    }

    fun isAppEnabled(context: Context, pkName: String): Boolean {
        return try {
            // Any exception, including an unknown package, is reported as disabled.
            context.packageManager.getApplicationInfo(pkName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    fun getVersionCodeOf(context: Context, packageInfo: PackageInfo): Long {
        // From API 28 longVersionCode also carries versionCodeMajor in its upper 32 bits; older
        // devices widen the int versionCode, so 42 becomes 42L.
        return if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    /**
     * 得到应用VersionCode
     * @param packageName 应用包名
     */
    @Suppress("DEPRECATION")
    fun getVersionCodeByPackage(context: Context, packageName: String): Long {
        var versionCode: Long = 0
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            // Keeps the default 0 if the lookup throws.
            versionCode = getVersionCodeOf(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }


    /* 应用图标 */
    /**
     * 通过包名得到应用的图标
     * @param packageName 应用包名
     */
    fun getAppIconByPackage(context: Context, packageName: String): Drawable? {
        // Returns null for an unknown package, and the exception is not logged.
        var appIcon: Drawable? = null
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            appIcon = getAppIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appIcon
    }

    /**
     * 得到应用的图标
     * @param packageInfo 应用信息
     */
    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        var appIcon: Drawable? = null
        try {
            val pm: PackageManager = context.packageManager
            appIcon = packageInfo.applicationInfo.loadIcon(pm)
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        return appIcon
    }

    /* 其他 */
    /**
     * 获取已安装应用列表，默认不含自身和系统应用
     */
    fun getInstalledPackages(
        context: Context,
        containsSelf: Boolean = false,
        containsSystem: Boolean = false,
    ): List<PackageInfo> {
        val packages = ArrayList<PackageInfo>()
        val pm: PackageManager = context.packageManager
        // Flags 0 requests only basic PackageInfo for each entry.
        val packageInfos = pm.getInstalledPackages(0)
        for (pInfo in packageInfos) {
            // Entries without applicationInfo are skipped, since their flags cannot be checked.
            val appInfo = pInfo?.applicationInfo ?: continue

            if (!containsSelf && pInfo.packageName == context.packageName) {
                continue
            }

            //精简系统应用--过滤掉系统应用
            if (!containsSystem && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue
            }

            // With both options true, every entry that has applicationInfo is kept.
            packages.add(pInfo)
        }

        return packages
    }

    /**
     * 通过apk的路径，获取包信息
     */
    fun getArchiveInfo(context: Context, apkFilePath: String): PackageInfo? {
        // Paths rejected by FileHelper.isFilePath return null without touching PackageManager.
        if (!FileHelper.isFilePath(apkFilePath)) {
            return null
        }

        return try {
            val pm = context.packageManager ?: return null
            // This returns null when the file cannot be parsed as a package, and thrown errors are
            // also turned into null.
            pm.getPackageArchiveInfo(apkFilePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
