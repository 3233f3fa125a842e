/*
 * Static pass-throughs that give native or SDK callers the application context and version code
 * from the AppRuntime singleton, config text read by path through AssetLoader, the device serial
 * as the pid, and native library loading.
 */
package com.sdk.bridge;

import android.content.Context;

import com.app.bridge.DeviceInfo;

import app.asset.loader.AssetLoader;
import app.platform.service.runtime.state.AppRuntime;

public class BaiduSdkHelper {

    public static Context getContext() {
        return AppRuntime.getInstance().getContext();
    }

    public static String getData(String path) {
        return AssetLoader.readConfigText(AppRuntime.getInstance().getContext(), path);
    }

    public static String getPid() {
        return DeviceInfo.getDeviceSerial();
    }

    public static int getAppVersion() {
        return AppRuntime.getInstance().getVersionCode();
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError when no library with that name can be found.
     */
    public static void init(String libName) {
        System.loadLibrary(libName);
    }
}
