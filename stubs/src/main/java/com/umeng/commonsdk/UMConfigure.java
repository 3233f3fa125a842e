package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), which Maven Central does not serve.
 * Records the call in {@link MobclickAgent#calls}.
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        MobclickAgent.calls.add("preInit [" + appKey + ", " + channel + "]");
    }
}
