package com.qq.ads.comm;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qq.e.ads.ADActivity;

/** Stand-in for GDT's environment check (not served): the manifest must declare ADActivity and DownloadService. */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    public static boolean check(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getActivityInfo(new ComponentName(context, ADActivity.class), 0);
            pm.getServiceInfo(new ComponentName(context, DownloadService.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
