package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

/** Stand-in for Ocean Engine's conversion SDK (attribution SDK, not rebuilt): remembers the AppLog it is tied to. */
public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private volatile AppLog appLog;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
    }

    public AppLog getAppLog() {
        return appLog;
    }
}
