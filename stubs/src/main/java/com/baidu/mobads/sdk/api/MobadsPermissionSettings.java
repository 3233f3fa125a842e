// Stand-in for the Baidu Mobads SDK (an ad SDK, not rebuilt): the privacy switches the app sets.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static boolean readDeviceId, location, storage, appList;

    private MobadsPermissionSettings() {}

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceId = allowed; }
    public static void setPermissionLocation(boolean allowed) { location = allowed; }
    public static void setPermissionStorage(boolean allowed) { storage = allowed; }
    public static void setPermissionAppList(boolean allowed) { appList = allowed; }
}
