// Stand-in for the Pangle (CSJ) ad SDK's entry (com.bytedance.sdk.openadsdk.TTAdSdk), not rebuilt: init keeps the app's
// context for the SDK's plugin layer (TTAppContextHolder) and the app id; the ad manager makes plain ads (PlainAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static String appId = "";
    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, String id) {
        TTAppContextHolder.setContext(context.getApplicationContext());
        appId = id == null ? "" : id;
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
