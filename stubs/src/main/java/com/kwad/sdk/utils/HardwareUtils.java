package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;

// Stand-in for the Kuaishou ad SDK's HardwareUtils: called members only.
public final class HardwareUtils {
    /** Total memory in bytes, 0 when unknown. */
    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /** 0 high (over 6 GB), 1 middle (over 3 GB), 2 low. */
    public static int getDeviceLevel(Context context) {
        long mb = getTotalMemory(context) >> 20;
        return mb > 6144 ? 0 : mb > 3072 ? 1 : 2;
    }
}
