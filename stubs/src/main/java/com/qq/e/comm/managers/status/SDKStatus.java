package com.qq.e.comm.managers.status;

/** Stand-in for GDT's version status (not served): the stand-in's version; no plugin is built in. */
public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getSDKVersion() {
        return "0";
    }

    public static int getBuildInPluginVersion() {
        return 0;
    }
}
