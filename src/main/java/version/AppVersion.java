/*
 * Caches the installed app's version code and name from PackageManager in static fields, and
 * compares them with values kept through PreferenceUtil to tell whether the version differs from
 * the recorded one. getVersionCode fills both cached fields on its first successful lookup.
 * isVersionChanged and saveVersion rely on that side effect for the name, so they call it before
 * reading versionName. The preference keys come from decoder calls.
 */
package version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zc.dc.ORIM;

import app.asset.loader.PreferenceUtil;
import com.zc.dc.StringDecoder;

public class AppVersion {

    /**
     * The value -1 means the code has not been read yet or the lookup failed, so getVersionCode
     * retries the PackageManager query on the next call.
     */
    private static long versionCode = -1;

    private static String versionName = "";

    private static final String encodedTag = ORIM.decode(new byte[]{}, 216);

    public static long getVersionCode(Context context) {
        if (versionCode == -1) {
            PackageManager manager = context.getPackageManager();
            PackageInfo info;
            try {
                info = manager.getPackageInfo(context.getPackageName(), 0);
				// API 28 added the long version code; earlier devices expose only the int field.
				if (Build.VERSION.SDK_INT >= 28) {
					versionCode = info.getLongVersionCode();
				}
				else {
					versionCode = info.versionCode;
				}
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
        }
        return versionCode;
    }

    public static boolean isVersionChanged(Context context) {
        // If either contains check fails, the method reports a change right away, without querying
        // the package.
        if (!PreferenceUtil.contains(ORIM.decode(new byte[]{}, 120), "")
                || !PreferenceUtil.contains(StringDecoder.decode(new byte[]{}, 22), "")) {
            // 不存在的情况下肯定也是第一次更新了
            return true;
        }
        long oldVersionCode = getVersionCode(context);
        long currentVersionCode = PreferenceUtil.getLong(StringDecoder.decode(new byte[]{}, 255), "", -1);
        String currentVersionName = PreferenceUtil.getString(StringDecoder.decode(new byte[]{}, 234), "", "");

        // For example, an installed 42 and "1.2" checked against a stored 42 and "1.2" gives
        // false, while a stored 41 gives true.
        return !(oldVersionCode == currentVersionCode
                && AppVersion.versionName.equals(currentVersionName));
    }

    public static void saveVersion(Context context) {
        long curr = getVersionCode(context);
        PreferenceUtil.putLong(ORIM.decode(new byte[]{}, 2), "", curr);
        String name = AppVersion.versionName;
        PreferenceUtil.putString(StringDecoder.decode(new byte[]{}, 234), "", name);
    }

}
