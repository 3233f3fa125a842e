package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for Pangle's holder of the application context (not served); the SDK's init sets it. */
public final class TTAppContextHolder {
    private static volatile Context context;

    private TTAppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }
}
